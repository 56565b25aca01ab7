/* Stand-in for androidx.appcompat's AppCompatActivity (an AAR); it adds nothing to the FragmentActivity stand-in. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
