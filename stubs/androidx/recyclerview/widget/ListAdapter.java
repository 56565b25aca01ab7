/*
 * Stand-in for androidx.recyclerview's ListAdapter (an AAR): an adapter over a submitted list. A new
 * list is compared with the old one row by row through the DiffUtil.ItemCallback: a row whose item is
 * another one or has new contents is changed, and rows past the shorter list are inserted or removed.
 */
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter extends RecyclerView.Adapter {
    private final DiffUtil.ItemCallback differ;
    private List list = Collections.emptyList();

    public ListAdapter(DiffUtil.ItemCallback differ) {
        this.differ = differ;
    }

    public void submitList(List newList) {
        List old = list;
        list = newList == null ? Collections.emptyList() : new ArrayList(newList);
        int common = Math.min(old.size(), list.size());
        for (int i = 0; i < common; i++) {
            Object before = old.get(i), after = list.get(i);
            if (!differ.areItemsTheSame(before, after) || !differ.areContentsTheSame(before, after)) {
                mObservable.notifyItemRangeChanged(i, 1, null);
            }
        }
        if (list.size() > common) {
            mObservable.notifyItemRangeInserted(common, list.size() - common);
        } else if (old.size() > common) {
            mObservable.notifyItemRangeRemoved(common, old.size() - common);
        }
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
