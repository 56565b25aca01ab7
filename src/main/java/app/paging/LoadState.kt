package app.paging

/** Where one load type stands: not loading, loading, or failed. */
sealed class LoadState

/** Not loading. IDLE is its only value. */
class NotLoading private constructor() : LoadState() {
    override fun toString() = "NotLoading"

    companion object {
        @JvmField
        val IDLE = NotLoading()
    }
}

data object Loading : LoadState()

data class LoadError(val error: Throwable) : LoadState()
