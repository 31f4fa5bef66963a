/*
 * Hands the key and boolean value to setBooleanPreference inside one DataStore edit, suspending
 * until the edit completes.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun saveBooleanPreference(context: Context, key: String, value: Boolean) {
    context.dataStore.edit { it.setBooleanPreference(key, value) }
}
