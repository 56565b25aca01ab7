package app.paging

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateTracker
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Presents the pages of the PagingComponents it collects: items go to pageStore and their
 * changes to listCallback, load states to loadStateTracker, and each read item to the pager.
 */
class PagingPresenter(
    private val listCallback: ListUpdateCallback,
    private val mainDispatcher: CoroutineContext,
    private val workerDispatcher: CoroutineContext
) {
    @JvmField
    val loadStateTracker = LoadStateTracker()

    @JvmField
    var pageStore = PageStore(emptyList(), 0, 0)

    @JvmField
    val collectRunner = CollectRunner()

    private var hintReceiver: HintReceiver? = null

    /** The item at index (null for a placeholder); the pager hears of the read. */
    fun get(index: Int): Any? {
        hintReceiver?.accessHint(index - pageStore.placeholdersBefore)
        return pageStore.get(index)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectFrom(data: PagingComponents) {
        hintReceiver = data.hintReceiver
        (data.flow as Flow<PageEvent>).flowOn(workerDispatcher).collect { event ->
            withContext(mainDispatcher) { present(event) }
        }
    }

    private fun present(event: PageEvent) {
        when (event) {
            is PageEvent.StateChange -> loadStateTracker.set(event.type, event.state)
            is PageEvent.Insert -> {
                insert(event.type, event.items)
                loadStateTracker.dispatch(
                    LoadStateUpdater(event.type, loadStateTracker) as (CombinedLoadStates?) -> CombinedLoadStates
                )
            }
        }
    }

    /** A refresh replaces the list; an append adds to its end. */
    private fun insert(type: LoadType, items: List<Any?>) {
        val old = pageStore
        val refresh = type == LoadType.REFRESH
        val store = PageStore(if (refresh) items else old.items + items, 0, 0)
        pageStore = store
        val updater = PlaceholderListUpdater(old, store, listCallback)
        if (refresh && old.dataCount > 0) updater.onRemoved(0, old.dataCount)
        updater.onInserted(if (refresh) 0 else old.dataCount, items.size)
    }
}

/** Runs one collection at a time: a new one cancels the one before it. */
class CollectRunner {
    private var running: Job? = null

    /** Callers pass priority 0; there is no other priority. */
    suspend fun runInIsolation(priority: Int, block: suspend () -> Unit) = coroutineScope {
        val job = launch(start = CoroutineStart.LAZY) { block() }
        val previous = synchronized(this@CollectRunner) { running.also { running = job } }
        previous?.cancelAndJoin()
        job.join()
    }
}
