/*
 * Stand-in for androidx.fragment's DialogFragment (an AAR), on the platform's DialogFragment: X()
 * dismisses, R(bundle) sets the arguments, W(manager, tag) shows it, z0 is whether it is cancelable.
 */
package androidx.fragment.app;

import android.app.FragmentManager;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    public boolean z0 = true;

    public final void X() {
        dismiss();
    }

    public final void R(Bundle arguments) {
        setArguments(arguments);
    }

    public final void W(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onStart() {
        setCancelable(z0);
        super.onStart();
    }
}
