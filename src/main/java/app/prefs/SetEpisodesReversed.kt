/*
 * Stores the given value under EPISODES_ORDER for IsEpisodesReversed; a thrown exception is
 * logged, not rethrown.
 */
package app.prefs

class SetEpisodesReversed(private val holder: PrefsHolder, private val value: Boolean) {
    suspend operator fun invoke() {
        try { holder.prefs.putBoolean("EPISODES_ORDER", value) } catch (e: Exception) { log("setEpisodesReversed ## ${e.message}") }
    }
}
