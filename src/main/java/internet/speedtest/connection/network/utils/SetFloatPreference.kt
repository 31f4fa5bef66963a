/*
 * Sets the Float entry named key in this MutablePreferences to value, overwriting any earlier
 * value there.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun MutablePreferences.setFloatPreference(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
