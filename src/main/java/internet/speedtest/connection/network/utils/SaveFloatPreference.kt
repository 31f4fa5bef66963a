/*
 * Hands the key and float value to setFloatPreference inside one DataStore edit, suspending until
 * the edit completes.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun saveFloatPreference(context: Context, key: String, value: Float) {
    context.dataStore.edit { it.setFloatPreference(key, value) }
}
