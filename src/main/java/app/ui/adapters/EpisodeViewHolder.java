package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import binding.DualViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.prefs.PrefsHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holds an episode row binding together with the post ID and prefs it was created for. Clicks
 * reach onItemClick through ClickListener type 1.
 */
public final class EpisodeViewHolder extends ViewHolder {
   public static final int INITIAL_STATE = 0;
   public final DualViewBinding binding;
   public final PrefsHolder dataViewModel;
   public final String postID;
   public final Function1 onItemClick;

   public EpisodeViewHolder(DualViewBinding binding, String postID, PrefsHolder dataViewModel, Function1 onItemClick) {
      super((MaterialCardView)binding.root);
      // Arguments are checked after the superclass constructor runs, so a null fails before any
      // field is set. A null binding fails at binding.root with a NullPointerException.
      Intrinsics.checkNotNullParameter(postID, "postID");
      Intrinsics.checkNotNullParameter(dataViewModel, "dataViewModel");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      this.binding = binding;
      this.postID = postID;
      this.dataViewModel = dataViewModel;
      this.onItemClick = onItemClick;
   }
}
