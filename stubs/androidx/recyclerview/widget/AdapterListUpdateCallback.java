/* Stand-in for androidx.recyclerview's AdapterListUpdateCallback (an AAR): hands list changes to an adapter's observers. */
package androidx.recyclerview.widget;

import recycler.ListChangeCallback;

public final class AdapterListUpdateCallback implements ListChangeCallback {
    private final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.a.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.a.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.a.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.a.c(position, count, payload);
    }
}
