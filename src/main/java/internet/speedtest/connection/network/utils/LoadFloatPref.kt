/*
 * Reads one float setting from the current preferences snapshot into a caller-held box and returns
 * that snapshot.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun loadFloatPref(context: Context, resultValue: Ref.FloatRef, key: String): Preferences {
    return context.dataStore.data.first { preferences ->
        resultValue.element = preferences[floatPreferencesKey(key)] ?: resultValue.element
        true
    }
}
