/*
 * Saves the ids as MyList JSON under MY_LIST, then sets MY_LIST_RELOAD true; exceptions are
 * logged.
 */
package app.prefs

import com.android.app.models.MyList
import com.google.gson.Gson

class SetMyList(private val holder: PrefsHolder, private val value: List<String>) {
    suspend operator fun invoke() {
        try {
            val json = Gson().toJson(MyList(value))
            holder.prefs.putString("MY_LIST", json)
            // Skipped when the save throws.
            SetMyListReload(holder, true)()
        } catch (e: Exception) {
            log("setMyList ## ${e.message}")
        }
    }
}
