package app.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import receivers.PagingUiReceiver

/** Loads one page of items by its number, from 1; an empty list means there are no more. */
fun interface PageLoader<T> {
    suspend fun load(page: Int): List<T>
}

/** What a pager's flow hands the presenter: a loaded page, or a new load state. */
sealed class PageEvent {
    class Insert(val type: LoadType, val items: List<Any?>) : PageEvent()

    class StateChange(val type: LoadType, val state: LoadState) : PageEvent()
}

/**
 * Pages the loaders that factory makes. Each PagingComponents loads page 1 at once, then the next
 * page whenever a read item lies within config.windowStart items of the end. An empty page ends
 * the paging; a failed one ends it with LoadError.
 */
class Pager<T>(private val config: ScrollWindow, private val factory: () -> PageLoader<T>) {
    @Suppress("UNCHECKED_CAST")
    fun components(): PagingComponents {
        val hints = PagingHintReceiver()
        val events = flow {
            val create = (factory as? CoroutineFactory<PageLoader<T>>)?.let { it::create }
                ?: FetchCoroutine(factory, null) as suspend () -> PageLoader<T>
            val loader = create()
            var type = LoadType.REFRESH
            var page = 1
            var loaded = 0
            while (true) {
                emit(PageEvent.StateChange(type, Loading))
                val items = try {
                    loader.load(page)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    emit(PageEvent.StateChange(type, LoadError(e)))
                    break
                }
                emit(PageEvent.Insert(type, items))
                if (items.isEmpty()) break
                loaded += items.size
                page++
                type = LoadType.APPEND
                hints.lastIndex.first { it >= loaded - config.windowStart }
            }
        }
        return PagingComponents(events, PagingUiReceiver(), hints)
    }
}
