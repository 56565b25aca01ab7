/* Stand-in for RecyclerView.AdapterDataObserver (androidx.recyclerview, an AAR): told of an adapter's changes. */
package recycler;

public abstract class AdapterObserver {
    public void onChanged() {
    }

    public void onItemRangeChanged(int position, int count, Object payload) {
        onChanged();
    }

    public void onItemRangeInserted(int position, int count) {
        onChanged();
    }

    public void onItemRangeRemoved(int position, int count) {
        onChanged();
    }

    public void onItemRangeMoved(int from, int to, int count) {
        onChanged();
    }

    public void onStateRestorationPolicyChanged() {
    }
}
