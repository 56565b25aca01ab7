package layout;

import android.view.View;

/** A row's binding with four views; variant tells which layout it was made from. */
public final class QuadViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int variant;

    public QuadViewBinding(View root, View firstView, View secondView, View thirdView, View fourthView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.variant = variant;
    }
}
