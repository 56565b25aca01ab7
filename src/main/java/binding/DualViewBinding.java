package binding;

import android.view.View;

/** A row's binding with two views; variant tells which layout it was made from. */
public final class DualViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int variant;

    public DualViewBinding(View root, View firstView, View secondView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.variant = variant;
    }
}
