/*
 * Inflates fragment_posts and keeps its root, title and posts_list RecyclerView for a tab that
 * shows a titled list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;

/** A tab's binding with a title and a list (layout fragment_posts). */
public final class FragmentPostsBinding {
    public final View root;
    public final TextView title;
    public final RecyclerView postsList;

    private FragmentPostsBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        postsList = root.findViewById(R.id.posts_list);
    }

    /**
     * parent only lends layout params, with attach false; the fragment hands back root itself.
     */
    public static FragmentPostsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentPostsBinding(inflater.inflate(R.layout.fragment_posts, parent, false));
    }
}
