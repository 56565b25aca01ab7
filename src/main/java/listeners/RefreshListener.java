/*
 * Swipe-to-refresh callback: each pull calls the search fragment's setupAdapter.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import search.SearchFragment;

/** Pulling the results down runs the search again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final SearchFragment fragment;

    public RefreshListener(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.setupAdapter();
    }
}
