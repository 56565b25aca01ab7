/* Stand-in for androidx.recyclerview's DiffUtil (an AAR): only its ItemCallback, whether two items are one, and unchanged. */
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback {
        public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

        public abstract boolean areContentsTheSame(Object oldItem, Object newItem);
    }
}
