package app.paging;

import kotlinx.coroutines.flow.Flow;
import receivers.PagingUiReceiver;

/**
 * The fields use broader types than the constructor parameters, so callers only see Flow,
 * UiReceiver and HintReceiver.
 */
public final class PagingComponents {
    public final Flow scope;
    public final UiReceiver cacheStore;
    public final HintReceiver config;

    public PagingComponents(Flow scope, PagingUiReceiver cacheStore, PagingHintReceiver config) {
        this.scope = scope;
        this.cacheStore = cacheStore;
        this.config = config;
    }
}
