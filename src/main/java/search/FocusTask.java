package search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * A timer task that hands its work to the main thread. Kind 0 opens the keyboard on the search
 * input; kind 1 runs the search for the query.
 */
public final class FocusTask extends TimerTask {
    public final int kind;
    public final SearchFragment fragment;

    public FocusTask(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind == 0) {
                ((InputMethodManager) fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(fragment.searchInput, 0);
            } else if (fragment.isAdded()) {
                fragment.setupAdapter();
            }
        });
    }
}
