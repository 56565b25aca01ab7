package menu;

import android.view.MenuItem;

/** Told of a menu's item choices; true from onNavigationItemSelected keeps the item from being selected. */
public interface MenuListener {
    boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuClosed(MenuBuilder menu);
}
