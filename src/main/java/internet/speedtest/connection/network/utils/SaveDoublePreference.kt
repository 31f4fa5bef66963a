/*
 * Hands the key and double value to setDoublePreference inside one DataStore edit, suspending
 * until the edit completes.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun saveDoublePreference(context: Context, key: String, value: Double) {
    context.dataStore.edit { it.setDoublePreference(key, value) }
}
