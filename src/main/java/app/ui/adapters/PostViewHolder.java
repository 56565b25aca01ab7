package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import poster.PosterItemBinding;

import kotlin.jvm.functions.Function1;

/**
 * Holds a post row's binding and click callback; the card in binding.root is the item view.
 */
public final class PostViewHolder extends ViewHolder {
    /**
     * VIEW_TYPE is 0 in every holder here, so it does not tell holders apart.
     */
    public static final int VIEW_TYPE = 0;

    public final PosterItemBinding binding;
    public final Function1 onItemClick;

    public PostViewHolder(
            PosterItemBinding binding,
            Function1 onItemClick
    ) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
