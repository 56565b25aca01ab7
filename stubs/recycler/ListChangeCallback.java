// Stand-in for RecyclerView's ListUpdateCallback (androidx.recyclerview ships only as an AAR):
// the four list-change calls, as the app's paging code names them.
package recycler;

public interface ListChangeCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
