/*
 * Stores value under a Long key built from key in PreferenceHelper's DataStore, and returns once
 * edit finishes writing.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun saveLongPreference(context: Context, key: String, value: Long) {
    val dataStore = PreferenceHelper.getDataStore(context)
    dataStore.edit { preferences ->
        preferences[longPreferencesKey(key)] = value
    }
}
