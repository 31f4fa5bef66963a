/*
 * Waits for the first DataStore snapshot and loads the double under key into resultValue, leaving
 * it unchanged when no entry exists.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref.DoubleRef

suspend fun loadDoublePref(context: Context, resultValue: DoubleRef, key: String): Preferences {
    return PreferenceHelper.getDataStore(context).data.first {
        readDoublePref(it, resultValue, key)
    }

}
