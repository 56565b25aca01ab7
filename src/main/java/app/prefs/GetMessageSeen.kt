/*
 * Reads the flag SetMessageSeen writes under MESSAGE_SEEN_ followed by the id; exceptions are
 * logged and give false.
 */
package app.prefs

class GetMessageSeen(private val holder: PrefsHolder, private val id: String) {
    suspend operator fun invoke(): Boolean = try {
        holder.prefs.getBoolean("MESSAGE_SEEN_$id")
    } catch (e: Exception) {
        log("getMessageSeen ## ${e.message}")
        false
    }
}
