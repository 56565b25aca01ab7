package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import w0.u0_2;

import i.c_2;

import kotlin.jvm.functions.Function1;

public final class MaterialCardViewHolder extends u0_2 {
    public static final int VIEW_TYPE = 0;

    public final c_2 binding;
    public final Function1 onItemClick;

    public MaterialCardViewHolder(
            c_2 binding,
            Function1 onItemClick
    ) {
        // binding.x must be a MaterialCardView, or construction throws ClassCastException.
        super((MaterialCardView) binding.x);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }


}
