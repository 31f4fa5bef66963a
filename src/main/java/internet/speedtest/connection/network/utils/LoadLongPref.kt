/*
 * Reads one long setting from the current preferences snapshot into a caller-held box and returns
 * that snapshot.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun loadLongPref(context: Context, resultValue: Ref.LongRef, key: String): Preferences {
    return context.dataStore.data.first { preferences ->
        resultValue.element = preferences[longPreferencesKey(key)] ?: resultValue.element
        true
    }
}
