/* Stand-in for Hilt's ActivityRetainedComponentManager (hilt-android, an AAR): w is the owner of the retained view model, x its context. */
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.activity.ComponentActivity;

public final class ActivityRetainedComponentManager {
    public final ComponentActivity w;
    public final Context x;

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.w = activity;
        this.x = activity;
    }
}
