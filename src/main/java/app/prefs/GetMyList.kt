/*
 * Decodes the MY_LIST JSON that SetMyList writes into a mutable list of ids.
 */
package app.prefs

import com.android.app.models.MyList
import com.google.gson.Gson

class GetMyList(private val holder: PrefsHolder) {
    suspend operator fun invoke(): MutableList<String> = try {
        val g = Gson()
        val s = holder.prefs.getString("MY_LIST")
        // When nothing is stored, this line throws, so the catch returns an empty list.
        g.fromJson(s, MyList::class.java).ids.toMutableList()
    } catch (e: Exception) { mutableListOf() }
}
