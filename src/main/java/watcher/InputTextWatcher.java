package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import search.FocusTask;
import search.SearchFragment;

/**
 * Each change of the search input becomes the query and shows or hides the clear button; the search
 * runs once typing has paused for the fragment's debounce time.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final SearchFragment fragment;

    public InputTextWatcher(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        fragment.query = text.toString();
        fragment.updateClearButton();
        fragment.timer.cancel();
        fragment.timer = new Timer();
        fragment.timer.schedule(new FocusTask(1, fragment), fragment.debounceMillis);
    }
}
