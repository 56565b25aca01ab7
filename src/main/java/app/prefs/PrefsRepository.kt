package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Fachada sobre [DataStoreProvider] para leer y guardar preferencias.
 */
class PrefsRepository(private val context: Context) {

    /** Lee un [Boolean]; si no hay dato o falla la lectura, retorna `false`. */
    suspend fun getBoolean(name: String): Boolean = try {
        val p = booleanPreferencesKey(name)
        // first() reads one snapshot of the stored data and stops collecting, so each call sees
        // the values at that moment.
        val snapshot = DataStoreProvider.get(context).data.first()
        // A key never written gives null, so "unset" and "false" both return false.
        snapshot[p] ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** Lee un [String] o `null`. */
    suspend fun getString(name: String): String? = try {
        val p = stringPreferencesKey(name)
        val snapshot = DataStoreProvider.get(context).data.first()
        snapshot[p]
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Guarda un [Boolean]. */
    suspend fun putBoolean(name: String, value: Boolean) {
        val p = booleanPreferencesKey(name)
        // Write errors are not caught here, unlike the readers, so callers must handle them.
        DataStoreProvider.get(context).edit { it[p] = value }
    }

    /** Guarda un [String]. */
    suspend fun putString(name: String, value: String) {
        val p = stringPreferencesKey(name)
        DataStoreProvider.get(context).edit { it[p] = value }
    }
}
