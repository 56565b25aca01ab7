/*
 * Pairs a DualViewBinding with a click callback for one RecyclerView row, and hands the binding's
 * root card to ViewHolder as the item view, as EpisodeAdapter's bindings do.
 */
package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import binding.DualViewBinding;

import kotlin.jvm.functions.Function1;

public final class MaterialCardViewHolder extends ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final DualViewBinding binding;
    /**
     * The constructor only stores the callback and never invokes it.
     */
    public final Function1 onItemClick;

    public MaterialCardViewHolder(
            DualViewBinding binding,
            Function1 onItemClick
    ) {
        // binding.root must be a MaterialCardView, or construction throws ClassCastException.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }


}
