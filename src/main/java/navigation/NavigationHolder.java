/*
 * A horizontal bar built from a menu resource. Each item becomes an equal-width text tab that uses
 * the item's id, and its colour follows its selected state. Taps go through
 * MenuBuilder.performItemAction, and the first tab starts out selected.
 */
package navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.app.R;

import menu.MenuBuilder;

/**
 * The bottom navigation: one tab per item of its menu. A tap hands the item to the menu's listener,
 * and the tab shows as selected unless the listener keeps it from being selected.
 */
public final class NavigationHolder extends LinearLayout {
    public NavigationHandler handler;
    public MenuBuilder menu;

    public NavigationHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inflateMenu(int menuRes) {
        // A PopupMenu is created here only to get an empty Menu to inflate into. Each call
        // replaces menu, which drops any callback set before it.
        menu = new MenuBuilder(new PopupMenu(getContext(), this).getMenu());
        new MenuInflater(getContext()).inflate(menuRes, menu.menu);
        for (int i = 0; i < menu.menu.size(); i++) {
            MenuItem item = menu.menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            // Padding is given in pixels, not dp.
            tab.setPadding(0, 24, 0, 24);
            // The first matching state wins, so selected tabs use the accent colour and all others
            // use the watched colour.
            tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                    new int[] {getContext().getColor(R.color.accent), getContext().getColor(R.color.watched)}));
            // The tab is selected only when performItemAction returns true, which means a listener
            // is set and that listener returned false.
            tab.setOnClickListener(v -> {
                if (menu.performItemAction(item)) {
                    select(v);
                }
            });
            // Width 0 with weight 1 splits the bar evenly, so with four items each tab gets a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // An empty menu leaves no tab selected.
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    private void select(android.view.View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the given tab ends up selected, and every other child is cleared.
            getChildAt(i).setSelected(getChildAt(i) == tab);
        }
    }
}
