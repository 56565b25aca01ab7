/* Stand-in for androidx.fragment's FragmentActivity (an AAR); the stand-in's fragments are the platform's. */
package androidx.fragment.app;

import android.app.FragmentManager;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
