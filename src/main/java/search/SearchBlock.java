/*
 * Runs as a coroutine block. It asks the fragment's SearchViewModel for paging components for the
 * current query, then suspends in the adapter's submitData. fragment.query is read when the block
 * runs, so the query searched is the one in effect at that moment.
 */
package search;

import app.paging.PagingComponents;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import viewmodel.SearchViewModel;

/** The coroutine block that pages the fragment's query into its adapter. */
public final class SearchBlock implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final SearchFragment fragment;

    public SearchBlock(SearchFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        PagingComponents data = ((SearchViewModel) fragment.viewModel$delegate.getValue()).search(fragment.query);
        return fragment.postsAdapter.submitData(data, continuation);
    }
}
