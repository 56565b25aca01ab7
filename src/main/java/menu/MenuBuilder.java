package menu;

import android.view.Menu;
import android.view.MenuItem;

/** A menu's items and the listener its choices go to. */
public final class MenuBuilder {
    public final Menu menu;
    public MenuListener callback;

    public MenuBuilder(Menu menu) {
        this.menu = menu;
    }

    /** Hands the choice to the listener; true when the item is to be selected. */
    public boolean performItemAction(MenuItem item) {
        return callback != null && !callback.onNavigationItemSelected(this, item);
    }
}
