/*
 * Paging load-state callback that shows the search fragment's loader while the source's refresh is
 * loading and hides it otherwise.
 */
package callback;

import app.paging.CombinedLoadStates;
import app.paging.Loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import search.SearchFragment;

/** Shows the search's loader while its first page loads. */
public final class LoadStateListener implements Function1<CombinedLoadStates, Unit> {
    public final int kind;
    public final SearchFragment fragment;

    public LoadStateListener(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(CombinedLoadStates states) {
        // Only the source's refresh state counts, so append or prepend loading never shows the
        // loader.
        SearchFragment.setLoading(fragment, states.source.refresh instanceof Loading);
        return Unit.INSTANCE;
    }
}
