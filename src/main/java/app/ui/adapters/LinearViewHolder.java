package app.ui.adapters;

import android.widget.LinearLayout;

import w0.u0_2;

import i.c_2;

import kotlin.jvm.functions.Function1;

public final class LinearViewHolder extends u0_2 {
    public final c_2 binding;
    public final Function1 onItemClick;

    public LinearViewHolder(
            c_2 binding,
            Function1 onItemClick
    ) {
        // Takes the same binding type as MaterialCardViewHolder, but binding.x must be a
        // LinearLayout.
        super((LinearLayout) binding.x);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
