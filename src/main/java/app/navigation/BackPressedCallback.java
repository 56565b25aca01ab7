/*
 * Handles back by finishing the activity it was given.
 */
package app.navigation;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/** Back closes the screen. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;

    public BackPressedCallback(Activity activity) {
        // Enabled from construction, so it takes back presses once registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
