package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import w0.u0_2;

import w3.u_2;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder extends u0_2 {
    public static final int VIEW_TYPE = 0;

    public final u_2 binding;
    public final Function1 onItemClick;

    public ItemViewHolder(
            u_2 binding,
            Function1 onItemClick
    ) {
        // binding.w is the item view and must be a MaterialCardView, or construction throws.
        super((MaterialCardView) binding.w);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

}
