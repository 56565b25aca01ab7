// Stand-in for Material's SwipeDismissBehavior (Material ships only as an AAR): the swipe settings
// and dismiss listener the app sets, with Material's defaults. g and h are the swipe distances, as
// fractions of the view's width, where the view starts and ends fading; e the swipe direction
// (0 start to end, 1 end to start, 2 either); b the listener told of a dismissal.
package com.google.android.material.behavior;

import android.view.View;
import swipe.OnDismissListener;

public class SwipeDismissBehavior {
    public float g = 0.0F;
    public float h = 0.5F;
    public int e = 2;
    public OnDismissListener b;

    /** canSwipeDismissView: as in Material's base behavior, any view can be swiped away. */
    public boolean v(View view) {
        return true;
    }
}
