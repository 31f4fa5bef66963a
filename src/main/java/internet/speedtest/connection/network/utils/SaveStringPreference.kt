package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * Stores value under a String key; a later read must use the same key name and type.
 */
suspend fun saveStringPreference(context: Context, key: String, value: String) {
    val dataStore = DataStoreUtils.dataStore(context)
    dataStore.edit { preferences ->
        preferences[PreferencesKeys.stringKey(key)] = value
    }
}
