/* Stand-in for androidx.recyclerview's ListUpdateCallback (the library ships only as an AAR): the four list-change calls. */
package androidx.recyclerview.widget;

public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
