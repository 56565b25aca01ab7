/* Stand-in for the back callback androidx.activity registers with the platform's OnBackInvokedDispatcher (an AAR): back goes to the activity. */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int kind;
    public final ComponentActivity activity;

    public BackInvokedCallback(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.onBackPressed();
    }
}
