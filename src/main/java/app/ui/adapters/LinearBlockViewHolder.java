/*
 * Pairs a QuadViewBinding with a click callback for one RecyclerView row whose root is a
 * LinearLayout, and hands that layout to ViewHolder as the item view.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import layout.QuadViewBinding;

import kotlin.jvm.functions.Function1;

public final class LinearBlockViewHolder extends ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final QuadViewBinding binding;
    /**
     * The constructor only stores the callback and never invokes it.
     */
    public final Function1 onItemClick;

    public LinearBlockViewHolder(
            QuadViewBinding binding,
            Function1 onItemClick
    ) {
        // binding.root must be a LinearLayout here, while CardViewHolder casts it to
        // MaterialCardView.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

}
