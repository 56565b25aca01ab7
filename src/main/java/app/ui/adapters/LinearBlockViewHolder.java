package app.ui.adapters;

import android.widget.LinearLayout;

import w0.u0_2;

import p.b_2;

import kotlin.jvm.functions.Function1;

public final class LinearBlockViewHolder extends u0_2 {
    public static final int VIEW_TYPE = 0;

    public final b_2 binding;
    public final Function1 onItemClick;

    public LinearBlockViewHolder(
            b_2 binding,
            Function1 onItemClick
    ) {
        // binding.b must be a LinearLayout here, while CardViewHolder casts it to
        // MaterialCardView.
        super((LinearLayout) binding.b);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

}
