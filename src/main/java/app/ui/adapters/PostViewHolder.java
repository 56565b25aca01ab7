package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import w0.u0_2;

import Q0.h_2;

import kotlin.jvm.functions.Function1;

/**
 * Holds a post row's binding and click callback; the card in binding.a is the item view.
 */
public final class PostViewHolder extends u0_2 {
    /**
     * VIEW_TYPE is 0 in every holder here, so it does not tell holders apart.
     */
    public static final int VIEW_TYPE = 0;

    public final h_2 binding;
    public final Function1 onItemClick;

    public PostViewHolder(
            h_2 binding,
            Function1 onItemClick
    ) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
