/*
 * Shows one kind of model per list (categories, providers, seasons, sections, servers or posts),
 * chosen by the viewType given at construction. onCreateViewHolder inflates that kind's layout,
 * looks up its required child views and wraps them in the matching holder. onBindViewHolder fills
 * those views from the current item and attaches a ClickListener that hands the item to the stored
 * callback. A section row holds a nested instance of this adapter for its posts, giving a
 * two-level list.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;
import com.android.app.models.Category;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Section;
import com.android.app.models.Server;
import binding.CategoryRowBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import binding.DualViewBinding;
import kotlin.jvm.internal.Intrinsics;
import effects.Transforms;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import layout.QuadViewBinding;
import com.bumptech.glide.request.RequestOptions;
import app.paging.ItemClickAdapter;
import poster.PosterItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.viewbinding.ViewBindings;
import views.ViewVisibility;

/**
 * The view type belongs to the adapter instance, not to each item, so every submitted entry must
 * be the matching model. Mixing types fails with ClassCastException in bind or diff.
 */
public final class MultiTypeAdapter extends ListAdapter {
   public final Function1 onItemClick;
   public final int viewType;

   /**
    * The diff callback has to be built before the superclass constructor runs, when no field can
    * be read yet, so the type translation is a static helper.
    */
   public MultiTypeAdapter(int viewType, ItemClickAdapter onItemClick) {
      super(new ItemDiffCallback(diffTypeFor(viewType)));
      this.viewType = viewType;
      this.onItemClick = onItemClick;
   }

   // Maps the adapter's view type to the type used by ItemDiffCallback.
   private static int diffTypeFor(int viewType) {
      // Adapter 0 (category) stays 0, 1 (provider) becomes 3, 2 (season) becomes 4, 3 (section)
      // becomes 5, 4 (server) becomes 6, which falls to the callback's server default, and 5
      // (post) becomes 2.
      switch(viewType) {
      case 1:
         return 3;
      case 2:
         return 4;
      case 3:
         return 5;
      case 4:
         return 6;
      case 5:
         return 2;
      default:
         return 0;
      }
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      // Dispatches on the adapter's type rather than the holder's class; the holder cast relies on
      // onCreateViewHolder having used the same type.
      switch(this.viewType) {
      case 0: {
         CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
         Category category = (Category)getItem(position);
         // A null entry leaves the recycled row untouched, still showing its previous text and
         // click listener.
         if (category != null) {
            CategoryRowBinding binding = categoryHolder.binding;
            ((TextView)binding.name).setText(category.getName());
            ((MaterialCardView)binding.root).setOnClickListener(new ClickListener(categoryHolder, category, 0));
         }
         return;
      }
      case 1: {
         CardViewHolder providerHolder = (CardViewHolder)holder;
         Provider provider = (Provider)getItem(position);
         // Both text views are always set, so a recycled row never keeps the prior provider's site
         // or url.
         if (provider != null) {
            QuadViewBinding binding = providerHolder.binding;
            ((TextView)binding.thirdView).setText(provider.getSite());
            ((TextView)binding.fourthView).setText(provider.getUrl());
            // The icon is loaded only when present; otherwise the image view is cleared, so a
            // recycled row shows no earlier provider's icon.
            if (provider.getIcon() != null) {
               Glide.with((ImageView)binding.firstView).load(provider.getIcon()).into((ImageView)binding.firstView);
            } else {
               Glide.with((ImageView)binding.firstView).clear((ImageView)binding.firstView);
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. A null
            // color restores the layout's placeholder background.
            if (provider.getColor() != null) {
               ((MaterialCardView)binding.secondView).setCardBackgroundColor(Color.parseColor(provider.getColor()));
            } else {
               ((MaterialCardView)binding.secondView).setCardBackgroundColor(binding.secondView.getContext().getColor(R.color.placeholder));
            }
            ((MaterialCardView)binding.root).setOnClickListener(new ClickListener(providerHolder, provider, 3));
         }
         return;
      }
      case 2: {
         MaterialCardViewHolder seasonHolder = (MaterialCardViewHolder)holder;
         Season season = (Season)getItem(position);
         // Clicks use kind 4, which ClickListener casts back to MaterialCardViewHolder and Season.
         if (season != null) {
            DualViewBinding binding = seasonHolder.binding;
            RequestBuilder request = Glide.with((ImageView)binding.firstView).load(season.getPoster());
            RoundedCorners transformation = Transforms.POSTER_TRANSFORM;
            request.apply((RequestOptions)new RequestOptions().transform(transformation, true)).into((ImageView)binding.firstView);
            ((ImageView)binding.firstView).setClipToOutline(true);
            ((TextView)binding.secondView).setText(season.getTitle());
            View root;
            switch(binding.variant) {
            case 17:
               root = (MaterialCardView)binding.root;
               break;
            default:
               root = (MaterialCardView)binding.root;
               break;
            }
            root.setOnClickListener(new ClickListener(seasonHolder, season, 4));
         }
         return;
      }
      case 3: {
         LinearViewHolder sectionHolder = (LinearViewHolder)holder;
         Section section = (Section)getItem(position);
         if (section != null) {
            DualViewBinding binding = sectionHolder.binding;
            ((TextView)binding.secondView).setText(section.getName());
            // Each bind builds a fresh post adapter for the row's inner RecyclerView, replacing
            // any adapter the recycled row had. Type 5 makes it inflate post cards and diff
            // entries as posts.
            ListAdapter postsAdapter = new MultiTypeAdapter(5, new ItemClickAdapter(7, sectionHolder));
            ((RecyclerView)binding.firstView).setAdapter(postsAdapter);
            // The adapter is new, so every post in the section arrives as an insertion.
            postsAdapter.submitList(section.getPosts());
         }
         return;
      }
      case 4: {
         LinearBlockViewHolder serverHolder = (LinearBlockViewHolder)holder;
         Server server = (Server)getItem(position);
         if (server != null) {
            QuadViewBinding binding = serverHolder.binding;
            ((TextView)binding.secondView).setText(server.getName());
            ImageView rawIcon = (ImageView)binding.thirdView;
            // At most one language icon shows, for lang "raw", "sub" or "dub". Any other value,
            // including null, which areEqual handles, hides all three.
            ViewVisibility.setVisible(rawIcon, Intrinsics.areEqual(server.lang(), "raw"));
            ImageView subIcon = (ImageView)binding.fourthView;
            ViewVisibility.setVisible(subIcon, Intrinsics.areEqual(server.lang(), "sub"));
            ImageView dubIcon = (ImageView)binding.firstView;
            ViewVisibility.setVisible(dubIcon, Intrinsics.areEqual(server.lang(), "dub"));
            View root;
            switch(binding.variant) {
            case 3:
               root = (LinearLayout)binding.root;
               break;
            default:
               root = (LinearLayout)binding.root;
               break;
            }
            // Kind 5 makes ClickListener cast back to LinearBlockViewHolder and Server.
            root.setOnClickListener(new ClickListener(serverHolder, server, 5));
         }
         return;
      }
      default: {
         ItemViewHolder itemHolder = (ItemViewHolder)holder;
         Post post = (Post)getItem(position);
         // The post card's click uses kind 6, which ClickListener's default branch treats as an
         // ItemViewHolder and Post.
         if (post != null) {
            PosterItemBinding binding = itemHolder.binding;
            ((RequestBuilder)Glide.with((ImageView)binding.poster).load(post.getPoster()).transform(new CenterCrop(), true))
                  .into((ImageView)binding.poster);
            ((ImageView)binding.poster).setClipToOutline(true);
            ((TextView)binding.ageText).setText(post.getAge());
            LinearLayout ageBlock = (LinearLayout)binding.ageBlock;
            String age = post.getAge();
            // The age block is hidden when the age is null, empty or only whitespace. For example,
            // "  " hides it while "16+" shows it.
            ViewVisibility.setVisible(ageBlock, !(age == null || StringsKt.isBlank(age)));
            ((MaterialCardView)binding.root).setOnClickListener(new ClickListener(itemHolder, post, 6));
         }
         return;
      }
      }
   }

   /**
    * Each branch inflates without attaching to the parent, because RecyclerView attaches item
    * views itself. It then casts the root to MaterialCardView or LinearLayout, so the layout's
    * root must be that type.
    */
   @Override
   public ViewHolder onCreateViewHolder(RecyclerView parent) {
      // These start as default ids for the missing-view message and are overwritten by whichever
      // lookup failed first.
      int titleId = R.id.title;
      int nameId = R.id.name;
      int posterId = R.id.poster;
      // The same callback goes into every holder; ClickListener reads it back from the holder on
      // click.
      Function1 onItemClick = this.onItemClick;
      switch(this.viewType) {
      case 0: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
         TextView nameView = (TextView)ViewBindings.findChildViewById(itemView, R.id.name);
         if (nameView == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         CategoryRowBinding binding = new CategoryRowBinding((MaterialCardView)itemView, 16, nameView);
         return new CategoryViewHolder(binding, onItemClick);
      }
      case 1: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider, parent, false);
         // missingId advances before each lookup, so it names the first view not found. For
         // example, icon and icon_card found but site missing gives a message naming site.
         int missingId = R.id.icon;
         ImageView iconView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.icon);
         if (iconView != null) {
            missingId = R.id.icon_card;
            MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(itemView, R.id.icon_card);
            if (cardView != null) {
               missingId = R.id.site;
               TextView siteView = (TextView)ViewBindings.findChildViewById(itemView, R.id.site);
               if (siteView != null) {
                  missingId = R.id.url;
                  TextView urlView = (TextView)ViewBindings.findChildViewById(itemView, R.id.url);
                  if (urlView != null) {
                     QuadViewBinding binding = new QuadViewBinding((MaterialCardView)itemView, iconView, cardView, siteView, urlView, 4);
                     return new CardViewHolder(binding, onItemClick);
                  }
               }
            }
         }
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 2: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season, parent, false);
         ImageView posterView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.poster);
         if (posterView != null) {
            TextView titleView = (TextView)ViewBindings.findChildViewById(itemView, R.id.title);
            if (titleView != null) {
               DualViewBinding binding = new DualViewBinding((MaterialCardView)itemView, posterView, titleView, 18);
               return new MaterialCardViewHolder(binding, onItemClick);
            }
         } else {
            // Worked case: a missing poster switches the message id to poster; a found poster with
            // a missing title leaves it at title.
            titleId = R.id.poster;
         }
         String resourceName = itemView.getResources().getResourceName(titleId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 3: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
         RecyclerView postsView = (RecyclerView)ViewBindings.findChildViewById(itemView, R.id.posts);
         if (postsView != null) {
            TextView titleView = (TextView)ViewBindings.findChildViewById(itemView, R.id.title);
            if (titleView != null) {
               DualViewBinding binding = new DualViewBinding((LinearLayout)itemView, postsView, titleView, 19);
               return new LinearViewHolder(binding, onItemClick);
            }
         } else {
            // Same scheme as seasons: a missing posts list reports posts, otherwise the missing
            // view is title.
            titleId = R.id.posts;
         }
         String resourceName = itemView.getResources().getResourceName(titleId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 4: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
         ImageView dubView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.dub);
         if (dubView != null) {
            TextView nameView = (TextView)ViewBindings.findChildViewById(itemView, R.id.name);
            if (nameView != null) {
               // The id starts at name. A missing dub switches it to dub, a missing raw or sub
               // switches it to that id, and a missing name leaves it at name.
               nameId = R.id.raw;
               ImageView rawView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.raw);
               if (rawView != null) {
                  nameId = R.id.sub;
                  ImageView subView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.sub);
                  if (subView != null) {
                     QuadViewBinding binding = new QuadViewBinding((LinearLayout)itemView, dubView, nameView, rawView, subView, 5);
                     return new LinearBlockViewHolder(binding, onItemClick);
                  }
               }
            }
         } else {
            nameId = R.id.dub;
         }
         String resourceName = itemView.getResources().getResourceName(nameId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
         // A missing age reports age, a missing age_block reports age_block, and a missing poster
         // leaves posterId at poster.
         int missingId = R.id.age;
         TextView ageView = (TextView)ViewBindings.findChildViewById(itemView, R.id.age);
         if (ageView != null) {
            missingId = R.id.age_block;
            LinearLayout ageBlock = (LinearLayout)ViewBindings.findChildViewById(itemView, R.id.age_block);
            if (ageBlock != null) {
               ImageView posterView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.poster);
               if (posterView != null) {
                  PosterItemBinding binding = new PosterItemBinding((MaterialCardView)itemView, ageView, ageBlock, posterView);
                  return new ItemViewHolder(binding, onItemClick);
               }
            } else {
               posterId = missingId;
            }
         } else {
            posterId = missingId;
         }
         // getResourceName turns the numeric id into its full resource name for the exception
         // text.
         String resourceName = itemView.getResources().getResourceName(posterId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }
}
