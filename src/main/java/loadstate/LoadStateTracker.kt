package loadstate

import app.paging.CombinedLoadStates
import app.paging.LoadState
import app.paging.LoadStates
import app.paging.LoadType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the combined load states and tells its listeners of each change. */
class LoadStateTracker {
    @JvmField
    val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    /** The latest combined states; null until the first change. */
    @JvmField
    val state = MutableStateFlow<CombinedLoadStates?>(null)

    /** Sets one load type of the source states. */
    fun set(type: LoadType, newState: LoadState) = dispatch { current ->
        val source = (current?.source ?: LoadStates.EMPTY).withLoadState(type, newState)
        update(this, current, source, current?.mediator)
    }

    /** Replaces the states with compute's result; listeners hear of it only when it differs. */
    fun dispatch(compute: (CombinedLoadStates?) -> CombinedLoadStates) {
        var next: CombinedLoadStates
        do {
            val current = state.value
            next = compute(current)
            if (next == current) return
        } while (!state.compareAndSet(current, next))
        listeners.forEach { it(next) }
    }

    companion object {
        /** The combined states for new source and mediator states (no mediator merging is done). */
        @JvmStatic
        fun update(
            tracker: LoadStateTracker,
            previous: CombinedLoadStates?,
            source: LoadStates,
            mediator: LoadStates?
        ) = CombinedLoadStates(source, mediator)
    }
}
