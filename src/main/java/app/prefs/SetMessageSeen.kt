/*
 * Marks one message id as seen under MESSAGE_SEEN_ followed by the id; exceptions are logged and
 * swallowed.
 */
package app.prefs

class SetMessageSeen(private val holder: PrefsHolder, private val id: String) {
    suspend operator fun invoke() {
        try { holder.prefs.putBoolean("MESSAGE_SEEN_$id", true) } catch (e: Exception) { log("setMessageSeen ## ${e.message}") }
    }
}
