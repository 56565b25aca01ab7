/*
 * Marks one episode of a series as watched under the key GetWatched reads; exceptions are logged,
 * not rethrown.
 */
package app.prefs

class SetWatched(private val holder: PrefsHolder, private val serieId: String, private val episodeId: String) {
    suspend operator fun invoke() {
        try { holder.prefs.putBoolean("WATCHED_EPISODE_${serieId}_$episodeId", true) } catch (e: Exception) { log("setWatched ## ${e.message}") }
    }
}
