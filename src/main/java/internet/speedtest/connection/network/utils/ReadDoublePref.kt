/*
 * Sets resultValue from the double under key, or keeps its current value when missing; the
 * constant true lets first() take the first emission.
 */
package internet.speedtest.connection.network.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlin.jvm.internal.Ref.DoubleRef

fun readDoublePref(it: Preferences, resultValue: DoubleRef, key: String): Boolean {
    resultValue.element = it[doublePreferencesKey(key)] ?: resultValue.element
    return true
}
