package binding;

import android.view.View;
import android.widget.TextView;

/** The category row's binding: the card and the name. */
public final class CategoryRowBinding {
    public final View root;
    public final TextView name;

    public CategoryRowBinding(View root, int variant, TextView name) {
        this.root = root;
        this.name = name;
    }
}
