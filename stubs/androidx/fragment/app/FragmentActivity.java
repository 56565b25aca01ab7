/* Stand-in for androidx.fragment's FragmentActivity (an AAR): its fragment controller P hands out the fragment manager. */
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    public final FragmentController P = new FragmentController(this);
}
