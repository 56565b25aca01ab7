/* Stand-in for androidx.fragment's FragmentController (an AAR); the stand-in's fragments are the platform's. */
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public final class FragmentController {
    private final Activity activity;

    public FragmentController(Activity activity) {
        this.activity = activity;
    }

    /** The fragment manager. */
    public FragmentManager w() {
        return activity.getFragmentManager();
    }
}
