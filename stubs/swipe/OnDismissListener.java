// Stand-in for Material's SwipeDismissBehavior.OnDismissListener (Material ships only as an AAR):
// told when the behavior has dismissed a view.
package swipe;

import android.view.View;

public interface OnDismissListener {
    void onDismiss(View view);
}
