package app.paging

/** The pager's side for requests from the list; no caller makes one yet, so it has no members. */
interface UiReceiver
