// Stand-in for Material's SwipeDismissBehavior (Material ships only as an AAR): the swipe settings
// and dismiss listener the app sets, with Material's defaults. The alpha distances are fractions of
// the view's width where the view starts and ends fading; swipeDirection is 0 start to end, 1 end
// to start, 2 either; listener is told of a dismissal.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance = 0.0F;
    public float alphaEndSwipeDistance = 0.5F;
    public int swipeDirection = 2;
    public OnDismissListener listener;

    /** As in Material's base behavior, any view can be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Told when the behavior has dismissed a view. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
