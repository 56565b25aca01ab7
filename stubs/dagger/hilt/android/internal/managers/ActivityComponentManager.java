/*
 * Stand-in for Hilt's ActivityComponentManager (hilt-android, an AAR): makes an activity's component
 * once, through the application's component; it keeps the activity's retained-component manager.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    /** What the application's component offers for activities. */
    public interface ActivityComponentBuilderEntryPoint {
        Object activityComponent(Activity activity);
    }

    public final ActivityRetainedComponentManager activityRetainedComponentManager;
    private final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        this.activityRetainedComponentManager = new ActivityRetainedComponentManager((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                                + activity.getApplication().getClass());
                    }
                    // Asks the application's component, where Hilt builds the activity component
                    // from the activity-retained component instead.
                    component = EntryPoints.get(activity.getApplication(), ActivityComponentBuilderEntryPoint.class).activityComponent(activity);
                }
            }
        }
        return component;
    }
}
