/*
 * Sets the Boolean entry named key in this MutablePreferences to value, overwriting any earlier
 * value there.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.setBooleanPreference(key: String, value: Boolean) {
    this[booleanPreferencesKey(key)] = value
}
