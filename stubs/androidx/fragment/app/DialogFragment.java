/* Stand-in for androidx.fragment's DialogFragment (an AAR), on the platform's DialogFragment. */
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
