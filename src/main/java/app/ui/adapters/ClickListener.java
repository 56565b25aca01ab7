/*
 * Forwards a row click to the click callback held by a view holder, passing along the item that
 * was bound to that row. One listener class serves every row type. The kind field picks the holder
 * type and item type that the stored fields are cast to, so kind, host and item must agree or the
 * click throws ClassCastException.
 */
package app.ui.adapters;

import android.view.View;

import com.android.app.models.Category;
import com.android.app.models.Episode;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Server;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The adapter builds a new instance on each bind, so each listener keeps the item that was shown
 * when it was attached.
 */
public final class ClickListener implements View.OnClickListener {
   public final ViewHolder host;
   public final Object item;
   public final int kind;

   public ClickListener(ViewHolder host, Object item, int kind) {
      this.kind = kind;
      this.host = host;
      this.item = item;
   }

   public final void onClick(View view) {
      // Kind 0 is a category row, 3 a provider, 4 a season and 5 a server, while 1 and 2 handle
      // episode and post holders. Any other value, such as the adapter's 6, is a post row. Worked
      // case: kind 4 casts host to MaterialCardViewHolder and item to Season.
      switch(this.kind) {
      case 0:
         CategoryViewHolder categoryHolder = (CategoryViewHolder)this.host;
         Category category = (Category)this.item;
         // Only the holder is null-checked here; a null item is passed to the callback unchanged.
         Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
         categoryHolder.onItemClick.invoke(category);
         break;
      case 1:
         EpisodeViewHolder episodeHolder = (EpisodeViewHolder)this.host;
         Episode episode = (Episode)this.item;
         Intrinsics.checkNotNullParameter(episodeHolder, "this$0");
         episodeHolder.onItemClick.invoke(episode);
         break;
      case 2:
         PostViewHolder postHolder = (PostViewHolder)this.host;
         Post post = (Post)this.item;
         Intrinsics.checkNotNullParameter(postHolder, "this$0");
         postHolder.onItemClick.invoke(post);
         break;
      case 3:
         CardViewHolder providerHolder = (CardViewHolder)this.host;
         Provider provider = (Provider)this.item;
         Intrinsics.checkNotNullParameter(providerHolder, "this$0");
         providerHolder.onItemClick.invoke(provider);
         break;
      case 4:
         MaterialCardViewHolder seasonHolder = (MaterialCardViewHolder)this.host;
         Season season = (Season)this.item;
         Intrinsics.checkNotNullParameter(seasonHolder, "this$0");
         seasonHolder.onItemClick.invoke(season);
         break;
      case 5:
         LinearBlockViewHolder serverHolder = (LinearBlockViewHolder)this.host;
         Server server = (Server)this.item;
         Intrinsics.checkNotNullParameter(serverHolder, "this$0");
         serverHolder.onItemClick.invoke(server);
         break;
      default:
         ItemViewHolder itemHolder = (ItemViewHolder)this.host;
         Post itemPost = (Post)this.item;
         Intrinsics.checkNotNullParameter(itemHolder, "this$0");
         itemHolder.onItemClick.invoke(itemPost);
      }

   }
}
