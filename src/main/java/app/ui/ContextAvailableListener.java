package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs when a BaseActivity's onCreate starts. Kind 0 is AppCompat's delegate set-up, which the
 * stand-in AppCompatActivity does not need; kind 1 injects the activity once, making its component.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseActivity activity;
    public final int kind;

    public ContextAvailableListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind == 1 && !activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
