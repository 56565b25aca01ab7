/* Stand-in for RecyclerView's child-update runnable (androidx.recyclerview, an AAR): applies the adapter's changes. */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateRunnable implements Runnable {
    private final RecyclerView recyclerView;

    public UpdateRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.applyUpdates();
    }
}
