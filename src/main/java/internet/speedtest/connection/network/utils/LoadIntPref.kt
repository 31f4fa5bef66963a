/*
 * Reads one int setting from the current preferences snapshot into a caller-held box and returns
 * that snapshot.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun loadIntPref(context: Context, resultValue: Ref.IntRef, key: String): Preferences {
    // The always-true predicate makes first take the first emitted snapshot and stop, so later
    // changes are not observed.
    return context.dataStore.data.first { preferences ->
        resultValue.element = preferences[intPreferencesKey(key)] ?: resultValue.element
        true
    }
}
