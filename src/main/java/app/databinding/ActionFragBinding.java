package app.databinding;

import android.view.View;

/** The search screen's binding (layout action_frag): c the clear button, d the loader, e the list, g the input, h the swipe-refresh frame. */
public final class ActionFragBinding {
    public final View c;
    public final View d;
    public final View e;
    public final View g;
    public final View h;

    public ActionFragBinding(View root, View c, View d, View e, View searchBar, View g, View h, View title, int variant) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
    }
}
