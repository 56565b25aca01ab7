package search;

import android.view.MotionEvent;
import android.view.View;

import keyboard.KeyboardUtils;

/** Touching the results hides the keyboard; the touch goes on to the list. */
public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SearchFragment fragment;

    public FragmentTouchListener(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard(fragment.requireActivity());
        return false;
    }
}
