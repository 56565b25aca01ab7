/*
 * Inflates activity_post and looks up every view the post screen fills: header, poster, text, the
 * play, save and share actions, and three lists for seasons, related and similar posts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;

/** PostActivity's binding. */
public final class ActivityPostBinding {
    public final View root;
    public final View back;
    public final TextView title;
    public final View loader;
    public final ImageView poster;
    public final TextView details;
    public final TextView overview;
    public final View play;
    /**
     * save is a TextView rather than a plain View, so its text can be set.
     */
    public final TextView save;
    public final View share;
    public final View seasonsTitle;
    public final RecyclerView seasons;
    public final RecyclerView related;
    public final RecyclerView similar;

    /**
     * Every field is resolved once from root; an id absent from activity_post leaves its field
     * null.
     */
    private ActivityPostBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        loader = root.findViewById(R.id.loader);
        poster = root.findViewById(R.id.poster);
        details = root.findViewById(R.id.details);
        overview = root.findViewById(R.id.overview);
        play = root.findViewById(R.id.play);
        save = root.findViewById(R.id.save);
        share = root.findViewById(R.id.share);
        seasonsTitle = root.findViewById(R.id.seasons_title);
        seasons = root.findViewById(R.id.seasons);
        related = root.findViewById(R.id.related);
        similar = root.findViewById(R.id.similar);
    }

    /**
     * Inflated without a parent and not attached; the caller makes root the content view.
     */
    public static ActivityPostBinding inflate(LayoutInflater inflater) {
        return new ActivityPostBinding(inflater.inflate(R.layout.activity_post, null, false));
    }
}
