package app.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * What a paged adapter holds: the presenter, and the load-state listeners it hands on. A new
 * PagingComponents replaces the whole list, so diffCallback's item rules are not consulted.
 */
class PagingDiffer(
    diffCallback: Any?,
    listCallback: ListUpdateCallback,
    mainDispatcher: CoroutineContext,
    workerDispatcher: CoroutineContext
) {
    /** Raised by the adapter while it reads an item. */
    @JvmField
    val inGetItem = MutableStateFlow(false)

    @JvmField
    val presenter = PagingPresenter(listCallback, mainDispatcher, workerDispatcher)

    /** Raised by the adapter on each submission. */
    @JvmField
    val submitCount = AtomicInteger()

    /** ownListener once the adapter has added it to the presenter's tracker. */
    @JvmField
    val parentListener = AtomicReference<((CombinedLoadStates) -> Unit)?>(null)

    @JvmField
    val childListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    /** Hands each change of the load states to the child listeners. */
    @JvmField
    val ownListener: (CombinedLoadStates) -> Unit = { states -> childListeners.forEach { it(states) } }
}
