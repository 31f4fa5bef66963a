/*
 * Reads the float under key into resultValue, falling back to its existing value; returning true
 * unconditionally makes it usable as a first() predicate.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref.FloatRef

fun readFloatPref(it: Preferences, resultValue: FloatRef, key: String): Boolean {
    resultValue.element = it[floatPreferencesKey(key)] ?: resultValue.element
    return true
}
