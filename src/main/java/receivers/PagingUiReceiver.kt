package receivers

import app.paging.UiReceiver

/** The UiReceiver a pager hands out with its PagingComponents. */
class PagingUiReceiver : UiReceiver
