package app.paging

/** A list whose loaded items may sit between placeholders, which read as null. */
interface PaddedList {
    val size: Int

    fun get(index: Int): Any?
}

/** The presented items, with placeholdersBefore and placeholdersAfter null rows around them. */
class PageStore(
    @JvmField val items: List<Any?>,
    @JvmField val placeholdersBefore: Int,
    @JvmField val placeholdersAfter: Int
) : PaddedList {
    @JvmField
    val dataCount = items.size

    override val size: Int
        get() = placeholdersBefore + dataCount + placeholdersAfter

    override fun get(index: Int): Any? = items.getOrNull(index - placeholdersBefore)
}
