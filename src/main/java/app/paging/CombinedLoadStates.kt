package app.paging

/** The load states that listeners receive: the source's, and the mediator's (null when none). */
data class CombinedLoadStates(
    @JvmField val source: LoadStates,
    @JvmField val mediator: LoadStates?
)
