/*
 * Copies the boolean under key into resultValue, keeping its current value as the default; always
 * returns true, so first() accepts any snapshot.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref.BooleanRef

fun readBooleanPref(it: Preferences, resultValue: BooleanRef, key: String): Boolean {
    resultValue.element = it[booleanPreferencesKey(key)] ?: resultValue.element
    return true
}
