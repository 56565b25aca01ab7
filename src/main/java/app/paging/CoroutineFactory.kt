package app.paging

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** A factory whose create() runs it on dispatcher; the pager calls create() rather than invoking it. */
class CoroutineFactory<T>(
    private val dispatcher: CoroutineContext,
    private val delegate: () -> T
) : () -> T {
    suspend fun create(): T = withContext(dispatcher) { delegate() }

    override fun invoke(): T = delegate()
}
