/*
 * Stand-in for androidx.recyclerview's ListAdapter (an AAR): an adapter over a submitted list. A new
 * list is compared with the old one row by row through the ItemDiffer: a row whose item is another one
 * or has new contents is changed, and rows past the shorter list are inserted or removed.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListItemAdapter extends RecyclerView.Adapter {
    private final ItemDiffer differ;
    private List list = Collections.emptyList();

    public ListItemAdapter(ItemDiffer differ) {
        this.differ = differ;
    }

    public void submitList(List newList) {
        List old = list;
        list = newList == null ? Collections.emptyList() : new ArrayList(newList);
        int common = Math.min(old.size(), list.size());
        for (int i = 0; i < common; i++) {
            Object before = old.get(i), after = list.get(i);
            if (!differ.areItemsSame(before, after) || !differ.areContentsSame(before, after)) {
                a.c(i, 1, null);
            }
        }
        if (list.size() > common) {
            a.notifyItemRangeInserted(common, list.size() - common);
        } else if (old.size() > common) {
            a.notifyItemRangeRemoved(common, old.size() - common);
        }
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int a() {
        return list.size();
    }
}
