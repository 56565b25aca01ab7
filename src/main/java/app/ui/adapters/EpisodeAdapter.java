/*
 * Shows episodes as cards in a diffed list, each with its number and a watched or unwatched style.
 * onCreateViewHolder inflates item_episode and wraps the card and its number TextView in a
 * DualViewBinding. onBindViewHolder reads the episode at the position and asks the stored
 * preferences whether it is watched for the holder's postId. It then sets the color, the
 * strike-through and a click listener. postId, the PrefsHolder and the callback pass from the
 * adapter to each new holder.
 */
package app.ui.adapters;

import app.prefs.GetWatched;
import app.prefs.PrefsHolder;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;
import com.android.app.models.Episode;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import app.paging.ItemClickAdapter;

import app.prefs.PrefsKt;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import binding.DualViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeAdapter extends ListAdapter {
    public final String postId;
    public final PrefsHolder dataViewModel;
    public final Function1 onItemClick;

    public EpisodeAdapter(
            String postId,
            PrefsHolder dataViewModel,
            ItemClickAdapter onItemClick
    ) {
        // PostPagingAdapter builds the same diff callback class with 2.
        super(new ItemDiffCallback(1));
        this.postId = postId;
        this.dataViewModel = dataViewModel;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        Episode episode = (Episode) getItem(position);
        // A null item leaves a recycled row with the text, style and listener of its last bind.
        if (episode != null) {
            DualViewBinding binding = viewHolder.binding;
            ((TextView) binding.secondView).setText(episode.getNumber());
            String number = episode.getNumber();
            PrefsHolder viewModel = viewHolder.dataViewModel;
            String postID = viewHolder.postID;
            TextView title;
            int paintFlags;
            // Blocks until the stored watched state of this episode is known.
            if ((Boolean) PrefsKt.runBlocking(c -> new GetWatched(viewModel, postID, number).invoke(c))) {
                TextView titleView = (TextView) binding.secondView;
                Context context = ((MaterialCardView) binding.firstView).getContext();
                titleView.setTextColor(context.getColor(R.color.watched));
                title = (TextView) binding.secondView;
                paintFlags = title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                TextView titleView = (TextView) binding.secondView;
                Context context = ((MaterialCardView) binding.firstView).getContext();
                titleView.setTextColor(context.getColor(R.color.text_primary));
                title = (TextView) binding.secondView;
                // Only the strike-through bit is cleared, so a row reused after showing a watched
                // episode loses the line while its other paint flags stay.
                paintFlags = title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
            }
            title.setPaintFlags(paintFlags);
            View root;
            switch (binding.variant) {
                case 17:
                    root = (MaterialCardView) binding.root;
                    break;
                default:
                    root = (MaterialCardView) binding.root;
                    break;
            }
            // A new listener is made on each bind and captures this episode, so a click refers to
            // the item bound last rather than one from an earlier use of the row.
            root.setOnClickListener(new ClickListener(viewHolder, episode, 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        MaterialCardView card = (MaterialCardView) view;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.number);
        // A layout without R.id.number fails at creation with a NullPointerException naming that
        // resource.
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.number);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The card is both root and firstView, the number view is secondView, and 17 is stored as
        // the variant.
        DualViewBinding binding = new DualViewBinding(card, card, title, 17);
        return new EpisodeViewHolder(binding, postId, dataViewModel, onItemClick);
    }
}
