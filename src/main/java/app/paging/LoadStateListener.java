/*
 * Load-state callback for a PostPagingAdapter that skips its first emission. On the first later
 * emission whose source refresh is NotLoading, it calls refreshIfIdle and detaches itself from the
 * differ's child listeners. When it was the last child, the differ's parent listener is also
 * removed from the presenter's load-state tracker.
 */
package app.paging;

import app.ui.adapters.PostPagingAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import loadstate.LoadStateTracker;

public final class LoadStateListener implements Function1 {
    public final PostPagingAdapter postPagingAdapter;
    /**
     * Starts true so that exactly the first call is ignored, whatever state that call carries.
     */
    public boolean isFirstEmission;

    public LoadStateListener(PostPagingAdapter postPagingAdapter) {
        this.postPagingAdapter = postPagingAdapter;
        this.isFirstEmission = true;
    }

    @Override
    public final Object invoke(Object object) {
        CombinedLoadStates loadState = (CombinedLoadStates) object;
        Intrinsics.checkNotNullParameter(loadState, "loadStates");
        if (isFirstEmission) {
            isFirstEmission = false;
        } else if (loadState.source.refresh instanceof NotLoading) {
            PostPagingAdapter adapter = postPagingAdapter;
            PostPagingAdapter.refreshIfIdle(adapter);
            PagingDiffer differ = adapter.pagingDiffer;
            differ.getClass();
            CopyOnWriteArrayList collection = differ.childListeners;
            collection.remove(this);
            // The parent listener is removed only once no child listener remains, and only when
            // get() yields a non-null value.
            if (collection.isEmpty()) {
                Function1 parentListener = differ.parentListener.get();
                if (parentListener != null) {
                    PagingPresenter presenter = differ.presenter;
                    presenter.getClass();
                    LoadStateTracker tracker = presenter.loadStateTracker;
                    tracker.getClass();
                    tracker.listeners.remove(parentListener);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
