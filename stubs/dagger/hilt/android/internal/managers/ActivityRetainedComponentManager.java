/* Stand-in for Hilt's ActivityRetainedComponentManager (hilt-android, an AAR): the owner of the retained view model, and its context. */
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.activity.ComponentActivity;

public final class ActivityRetainedComponentManager {
    public final ComponentActivity viewModelStoreOwner;
    public final Context context;

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.viewModelStoreOwner = activity;
        this.context = activity;
    }
}
