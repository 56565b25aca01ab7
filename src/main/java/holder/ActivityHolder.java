package holder;

import android.app.Activity;

import navigation.NavigationHandler;

/** The bottom navigation's handler: the activity whose panes it switches. */
public final class ActivityHolder implements NavigationHandler {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
