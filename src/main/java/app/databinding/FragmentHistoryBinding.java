/*
 * Inflates fragment_posts for the my-list tab and keeps its title and the posts_list RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;

/** The my-list tab's binding (layout fragment_posts). */
public final class FragmentHistoryBinding {
    public final View root;
    public final TextView title;
    public final RecyclerView recyclerView;

    private FragmentHistoryBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        recyclerView = root.findViewById(R.id.posts_list);
    }

    /**
     * Passing parent with attach false gives the root the parent's layout params without adding
     * it, as a fragment's onCreateView expects.
     */
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentHistoryBinding(inflater.inflate(R.layout.fragment_posts, parent, false));
    }
}
