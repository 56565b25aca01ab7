package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.runBlocking

/** The screens' view model: the preferences of the application and the saved state of posts. */
class PrefsHolder(context: Context) : ViewModel() {
    val prefs = PrefsRepository(context.applicationContext)

    fun isSaved(id: Int): Boolean = runBlocking { GetMyList(this@PrefsHolder)().contains(id.toString()) }
}
