/*
 * Reads the MY_LIST_RELOAD flag, which SetMyList sets after storing the list; exceptions give
 * false.
 */
package app.prefs

class IsMyListReload(private val holder: PrefsHolder) {
    suspend operator fun invoke(): Boolean = try {
        holder.prefs.getBoolean("MY_LIST_RELOAD")
    } catch (e: Exception) {
        log("isMyListReload ## ${e.message}")
        false
    }
}
