/*
 * Tells the list differ whether two entries are the same entity and whether their shown content
 * changed, for one model type chosen at construction. The viewType picks the model: 0 category, 1
 * episode, 2 post, 3 provider, 4 season, 5 section, and anything else server. Both items are cast
 * to that type, so a list holding another type fails with ClassCastException. Identity is judged
 * by id, or by name for sections, and content by the model's own equals.
 */
package app.ui.adapters;

import com.android.app.models.Category;
import com.android.app.models.Episode;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Section;
import com.android.app.models.Server;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class ItemDiffCallback extends ItemCallback {
   /**
    * Uses this class's own numbering, not the adapter's; MultiTypeAdapter translates between the
    * two.
    */
   public final int viewType;

   public ItemDiffCallback(int viewType) {
      this.viewType = viewType;
   }

   /**
    * The differ consults this only for pairs that areItemsTheSame has already matched. False makes
    * the row rebind in place.
    */
   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch(this.viewType) {
      case 0:
         Category oldCategory = (Category)oldItem;
         Category newCategory = (Category)newItem;
         // Both checks fail fast on a null entry before equals is reached.
         Intrinsics.checkNotNullParameter(oldCategory, "oldItem");
         Intrinsics.checkNotNullParameter(newCategory, "newItem");
         // areEqual is Kotlin's null-safe equals, so the result rests wholly on Category.equals.
         return Intrinsics.areEqual(oldCategory, newCategory);
      case 1:
         Episode oldEpisode = (Episode)oldItem;
         Episode newEpisode = (Episode)newItem;
         Intrinsics.checkNotNullParameter(oldEpisode, "oldItem");
         Intrinsics.checkNotNullParameter(newEpisode, "newItem");
         return Intrinsics.areEqual(oldEpisode, newEpisode);
      case 2:
         Post oldPost = (Post)oldItem;
         Post newPost = (Post)newItem;
         Intrinsics.checkNotNullParameter(oldPost, "oldItem");
         Intrinsics.checkNotNullParameter(newPost, "newItem");
         return Intrinsics.areEqual(oldPost, newPost);
      case 3:
         Provider oldProvider = (Provider)oldItem;
         Provider newProvider = (Provider)newItem;
         Intrinsics.checkNotNullParameter(oldProvider, "oldItem");
         Intrinsics.checkNotNullParameter(newProvider, "newItem");
         return Intrinsics.areEqual(oldProvider, newProvider);
      case 4:
         Season oldSeason = (Season)oldItem;
         Season newSeason = (Season)newItem;
         Intrinsics.checkNotNullParameter(oldSeason, "oldItem");
         Intrinsics.checkNotNullParameter(newSeason, "newItem");
         return Intrinsics.areEqual(oldSeason, newSeason);
      case 5:
         Section oldSection = (Section)oldItem;
         Section newSection = (Section)newItem;
         Intrinsics.checkNotNullParameter(oldSection, "oldItem");
         Intrinsics.checkNotNullParameter(newSection, "newItem");
         return Intrinsics.areEqual(oldSection, newSection);
      default:
         Server oldServer = (Server)oldItem;
         Server newServer = (Server)newItem;
         Intrinsics.checkNotNullParameter(oldServer, "oldItem");
         Intrinsics.checkNotNullParameter(newServer, "newItem");
         return Intrinsics.areEqual(oldServer, newServer);
      }
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      // Starts true and is cleared by a differing id, which is how the !=-based cases report a
      // match.
      boolean same = true;
      switch(this.viewType) {
      case 0:
         Category oldCategory = (Category)oldItem;
         Category newCategory = (Category)newItem;
         Intrinsics.checkNotNullParameter(oldCategory, "oldItem");
         Intrinsics.checkNotNullParameter(newCategory, "newItem");
         // Worked case: old id 7 and new id 7 keep same true, so the row is kept and then checked
         // for content. A new id of 8 makes it false, and the differ removes one row and inserts
         // another.
         if(oldCategory.getId() != newCategory.getId()) {
            same = false;
         }

         return same;
      case 1:
         Episode oldEpisode = (Episode)oldItem;
         Episode newEpisode = (Episode)newItem;
         Intrinsics.checkNotNullParameter(oldEpisode, "oldItem");
         Intrinsics.checkNotNullParameter(newEpisode, "newItem");
         // Episode ids go through areEqual, so they are compared by equals, and two null ids count
         // as equal.
         return Intrinsics.areEqual(oldEpisode.getId(), newEpisode.getId());
      case 2:
         Post oldPost = (Post)oldItem;
         Post newPost = (Post)newItem;
         Intrinsics.checkNotNullParameter(oldPost, "oldItem");
         Intrinsics.checkNotNullParameter(newPost, "newItem");
         if(oldPost.getId() != newPost.getId()) {
            same = false;
         }

         return same;
      case 3:
         Provider oldProvider = (Provider)oldItem;
         Provider newProvider = (Provider)newItem;
         Intrinsics.checkNotNullParameter(oldProvider, "oldItem");
         Intrinsics.checkNotNullParameter(newProvider, "newItem");
         if(oldProvider.getId() != newProvider.getId()) {
            same = false;
         }

         return same;
      case 4:
         Season oldSeason = (Season)oldItem;
         Season newSeason = (Season)newItem;
         Intrinsics.checkNotNullParameter(oldSeason, "oldItem");
         Intrinsics.checkNotNullParameter(newSeason, "newItem");
         if(oldSeason.getId() != newSeason.getId()) {
            same = false;
         }

         return same;
      case 5:
         Section oldSection = (Section)oldItem;
         Section newSection = (Section)newItem;
         Intrinsics.checkNotNullParameter(oldSection, "oldItem");
         Intrinsics.checkNotNullParameter(newSection, "newItem");
         // Two sections with the same name count as one entity even if their post lists differ;
         // areContentsTheSame then decides whether to rebind.
         return Intrinsics.areEqual(oldSection.getName(), newSection.getName());
      default:
         Server oldServer = (Server)oldItem;
         Server newServer = (Server)newItem;
         Intrinsics.checkNotNullParameter(oldServer, "oldItem");
         Intrinsics.checkNotNullParameter(newServer, "newItem");
         // Any viewType not listed above lands here and is handled as a server list.
         return Intrinsics.areEqual(oldServer.getId(), newServer.getId());
      }
   }
}
