/*
 * get builds the store on the first call with double-checked locking and returns that same
 * instance afterwards; create wires the file path through PreferencesFileProducer and
 * ForwardingDataStore.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.datastore.ForwardingDataStore
import app.datastore.PreferencesFileProducer
import okio.Path
import java.io.File

/** One preferences store per process, kept in a `.preferences_pb` file under the app's files dir. */
object DataStoreProvider {
    @Volatile
    private var store: DataStore<Preferences>? = null

    /**
     * Volatile plus a second check inside synchronized means two first calls at once still create
     * only one store.
     */
    fun get(context: Context): DataStore<Preferences> = store ?: synchronized(this) {
        store ?: create(context.applicationContext).also { store = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun create(context: Context): DataStore<Preferences> {
        // The path is fixed, so every process start reads the same file.
        val file = File(context.filesDir, "datastore/prefs.preferences_pb")
        val producer = PreferencesFileProducer({ file }, 0)
        return ForwardingDataStore(PreferenceDataStoreFactory.createWithPath { producer() as Path }) as DataStore<Preferences>
    }
}
