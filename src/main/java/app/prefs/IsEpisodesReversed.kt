/*
 * Reads the EPISODES_ORDER flag that SetEpisodesReversed writes; exceptions are logged and give
 * false.
 */
package app.prefs

class IsEpisodesReversed(private val holder: PrefsHolder) {
    suspend operator fun invoke(): Boolean = try {
        holder.prefs.getBoolean("EPISODES_ORDER")
    } catch (e: Exception) {
        log("isEpisodesReversed ## ${e.message}")
        false
    }
}
