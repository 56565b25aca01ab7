package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import binding.DualViewBinding;

import kotlin.jvm.functions.Function1;

public final class LinearViewHolder extends ViewHolder {
    public final DualViewBinding binding;
    public final Function1 onItemClick;

    public LinearViewHolder(
            DualViewBinding binding,
            Function1 onItemClick
    ) {
        // Takes the same binding type as MaterialCardViewHolder, but binding.root must be a
        // LinearLayout.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
