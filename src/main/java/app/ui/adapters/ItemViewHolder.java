/*
 * Pairs a PosterItemBinding with a click callback for one RecyclerView row, and hands the
 * binding's root card to ViewHolder as the item view.
 */
package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import poster.PosterItemBinding;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder extends ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final PosterItemBinding binding;
    /**
     * The constructor only stores the callback and never invokes it.
     */
    public final Function1 onItemClick;

    public ItemViewHolder(
            PosterItemBinding binding,
            Function1 onItemClick
    ) {
        // binding.root is the item view and must be a MaterialCardView, or construction throws.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

}
