package app.paging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Told which item the list has read, counted among the loaded items. */
interface HintReceiver {
    fun accessHint(index: Int)
}

class PagingHintReceiver : HintReceiver {
    /** The highest index read so far; -1 before the first read. The pager waits on it. */
    @JvmField
    val lastIndex = MutableStateFlow(-1)

    override fun accessHint(index: Int) = lastIndex.update { maxOf(it, index) }
}
