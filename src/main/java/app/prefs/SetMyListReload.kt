/*
 * Writes the MY_LIST_RELOAD flag that IsMyListReload reads; exceptions are logged, not rethrown.
 */
package app.prefs

class SetMyListReload(private val holder: PrefsHolder, private val value: Boolean) {
    suspend operator fun invoke() {
        try { holder.prefs.putBoolean("MY_LIST_RELOAD", value) } catch (e: Exception) { log("setMyListReload ## ${e.message}") }
    }
}
