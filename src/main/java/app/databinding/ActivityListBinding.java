/*
 * Inflates activity_list and finds its back button, title, order control, loader and list once,
 * for the screens that share that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;

/** The binding of a screen with a title bar and a list (category, providers, episodes). */
public final class ActivityListBinding {
    public final View root;
    public final View back;
    public final TextView title;
    public final View order;
    public final View loader;
    public final RecyclerView recyclerView;

    /**
     * Fields are found once here; an id missing from the layout leaves its field null rather than
     * throwing.
     */
    private ActivityListBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        order = root.findViewById(R.id.order);
        loader = root.findViewById(R.id.loader);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * With no parent, the root's layout width and height attributes are not applied while
     * inflating; the caller attaches root.
     */
    public static ActivityListBinding inflate(LayoutInflater inflater) {
        return new ActivityListBinding(inflater.inflate(R.layout.activity_list, null, false));
    }
}
