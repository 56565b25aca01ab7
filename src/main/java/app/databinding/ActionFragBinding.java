/*
 * Holds the search screen's views that its code uses, handed in already found rather than looked
 * up from a layout.
 */
package app.databinding;

import android.view.View;

/** The search screen's binding (layout action_frag). */
public final class ActionFragBinding {
    public final View clearBtn;
    public final View loader;
    public final View postsRecyclerView;
    public final View searchInput;
    public final View swipeRefresh;

    /**
     * Takes the views ready-made; nothing here inflates a layout or searches it by id.
     */
    public ActionFragBinding(View root, View clearBtn, View loader, View postsRecyclerView, View searchBar, View searchInput, View swipeRefresh, View title, int variant) {
        this.clearBtn = clearBtn;
        this.loader = loader;
        this.postsRecyclerView = postsRecyclerView;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
    }
}
