/*
 * Writes value under an Int key named key into PreferenceHelper's DataStore, suspending until the
 * edit completes.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun saveIntPreference(context: Context, key: String, value: Int) {
    val dataStore = PreferenceHelper.getDataStore(context)
    dataStore.edit { preferences ->
        preferences[intPreferencesKey(key)] = value
    }
}
