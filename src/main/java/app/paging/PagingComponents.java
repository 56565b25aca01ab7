/*
 * Groups the paging data flow with its UI receiver and hint receiver. The constructor takes the
 * concrete PagingUiReceiver and PagingHintReceiver and stores them as UiReceiver and HintReceiver.
 */
package app.paging;

import kotlinx.coroutines.flow.Flow;
import receivers.PagingUiReceiver;

public final class PagingComponents {
    public final Flow flow;
    public final UiReceiver uiReceiver;
    public final HintReceiver hintReceiver;

    public PagingComponents(Flow flow, PagingUiReceiver uiReceiver, PagingHintReceiver hintReceiver) {
        this.flow = flow;
        this.uiReceiver = uiReceiver;
        this.hintReceiver = hintReceiver;
    }
}
