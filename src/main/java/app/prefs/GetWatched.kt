/*
 * Reads the watched flag SetWatched stores under WATCHED_EPISODE_, the series id, an underscore
 * and the episode id; exceptions are logged and give false.
 */
package app.prefs

class GetWatched(private val holder: PrefsHolder, private val serieId: String, private val episodeId: String) {
    suspend operator fun invoke(): Boolean = try {
        holder.prefs.getBoolean("WATCHED_EPISODE_${serieId}_$episodeId")
    } catch (e: Exception) {
        log("getWatched ## ${e.message}")
        false
    }
}
