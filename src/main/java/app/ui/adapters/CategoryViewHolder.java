package app.ui.adapters;

import binding.CategoryRowBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * binding.root must be the MaterialCardView row root. It becomes the holder's itemView.
 */
public final class CategoryViewHolder extends ViewHolder {
   public final CategoryRowBinding binding;
   /**
    * Invoked with the bound Category by ClickListener type 0.
    */
   public final Function1 onItemClick;

   public CategoryViewHolder(CategoryRowBinding binding, Function1 onItemClick) {
      super((MaterialCardView)binding.root);
      this.binding = binding;
      this.onItemClick = onItemClick;
   }
}
