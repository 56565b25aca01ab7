package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import w0.u0_2;

import p.b_2;

import kotlin.jvm.functions.Function1;

public final class  CardViewHolder  extends u0_2 {
    public static final int VIEW_TYPE = 0;

    public final b_2 binding;
    public final Function1 onItemClick;

    public CardViewHolder(
            b_2 binding,
            Function1 onItemClick
    ) {
        // binding.b must be a MaterialCardView, or construction throws ClassCastException.
        super((MaterialCardView) binding.b);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

}
