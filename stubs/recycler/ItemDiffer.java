/* Stand-in for DiffUtil.ItemCallback (androidx.recyclerview, an AAR): whether two items are one, and unchanged. */
package recycler;

public abstract class ItemDiffer {
    public abstract boolean areItemsSame(Object oldItem, Object newItem);

    public abstract boolean areContentsSame(Object oldItem, Object newItem);
}
