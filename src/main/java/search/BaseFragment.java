package search;

import androidx.fragment.app.Fragment;

import app.prefs.PrefsHolder;
import app.ui.BaseActivity;

/** A tab of HomeActivity. */
public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;

    /** The activity's preferences view model. */
    public final PrefsHolder getPrefs() {
        return ((BaseActivity) requireActivity()).getViewModel();
    }
}
