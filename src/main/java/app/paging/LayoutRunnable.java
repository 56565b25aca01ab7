package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.PostPagingAdapter;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

public final class LayoutRunnable extends AdapterDataObserver {
    public final int kind;
    public final Object recyclerView;

    /**
     * recyclerView is held as an Object and cast in runLayout. Any other type fails there with a
     * ClassCastException.
     */
    public LayoutRunnable(int kind, Object recyclerView) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    /**
     * Kind 0 watches a PostPagingAdapter (held in recyclerView) for its first insert, which lets it
     * restore state, and then stops watching. Any other kind is a RecyclerView's observer.
     */
    @Override
    public final void onItemRangeInserted(int position, int count) {
        if (kind == 0) {
            PostPagingAdapter adapter = (PostPagingAdapter) this.recyclerView;
            PostPagingAdapter.refreshIfIdle(adapter);
            adapter.mObservable.unregisterObserver(this);
        } else {
            runLayout();
        }
    }

    @Override
    public final void onChanged() {
        if (kind != 0) {
            runLayout();
        }
    }

    // Posts the child update on the next animation frame when allowed, otherwise requests a layout.
    public final void runLayout() {
        RecyclerView view = (RecyclerView) this.recyclerView;
        if (view.mIsAttached && view.mHasFixedSize) {
            Runnable runnable = view.mUpdateChildViewsRunnable;
            // Defers the update to the next animation frame instead of forcing a layout pass now.
            view.postOnAnimation(runnable);
        } else {
            view.mAdapterUpdateDuringMeasure = true;
            view.requestLayout();
        }
    }
}
