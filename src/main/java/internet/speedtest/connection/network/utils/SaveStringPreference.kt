/*
 * Puts value under a String key named key in PreferenceHelper's DataStore, replacing any earlier
 * value, and returns once edit completes.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun saveStringPreference(context: Context, key: String, value: String) {
    val dataStore = PreferenceHelper.getDataStore(context)
    dataStore.edit { preferences ->
        preferences[stringPreferencesKey(key)] = value
    }
}
