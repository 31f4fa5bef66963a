/*
 * Sets the Double entry named key in this MutablePreferences to value, overwriting any earlier
 * value there.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

suspend fun MutablePreferences.setDoublePreference(key: String, value: Double) {
    this[doublePreferencesKey(key)] = value
}
