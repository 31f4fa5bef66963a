/*
 * Reads one string setting from the current preferences snapshot into a caller-held box and
 * returns that snapshot.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun loadStringPref(
    context: Context,
    resultValue: Ref.ObjectRef<String>,
    key: String,
    defaultValue: String
): Preferences {
    return context.dataStore.data.first { preferences ->
        resultValue.element = preferences[stringPreferencesKey(key)] ?: defaultValue
        true
    }
}
