/*
 * Inflates fragment_post, whose root is a NestedScrollView, and looks up the poster, title,
 * details and sections list inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;

/** The home tab's binding: the featured post and the sections. */
public final class FragmentPostBinding {
    public final NestedScrollView scrollView;
    public final ImageView poster;
    public final TextView title;
    public final TextView details;
    public final RecyclerView sections;

    /**
     * The root doubles as scrollView, so there is no separate root field.
     */
    private FragmentPostBinding(NestedScrollView root) {
        scrollView = root;
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        details = root.findViewById(R.id.details);
        sections = root.findViewById(R.id.sections);
    }

    /**
     * The cast requires fragment_post's root to be a NestedScrollView; any other root throws
     * ClassCastException here.
     */
    public static FragmentPostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentPostBinding((NestedScrollView) inflater.inflate(R.layout.fragment_post, parent, false));
    }
}
