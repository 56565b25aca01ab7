package binding;

import android.view.View;
import android.widget.TextView;

/** The category row's binding: x is the card, y the name. */
public final class CategoryRowBinding {
    public final View x;
    public final TextView y;

    public CategoryRowBinding(View x, int variant, TextView y) {
        this.x = x;
        this.y = y;
    }
}
