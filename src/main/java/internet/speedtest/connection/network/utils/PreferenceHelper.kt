package internet.speedtest.connection.network.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The app's preferences file; one DataStore per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data_store_config")

/**
 * The app's preferences (select_unit, showed_comment, is_first, ...), kept in DataStore. The type
 * of the default or of the value picks the key type, so a value must be read back with a default
 * of the type it was written with. Calls block until DataStore has read or written.
 */
object PreferenceHelper {

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    // The branch's value is cast to T, the type of the default. A null default matches no branch
    // and throws.
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, defaultValue: T): T = runBlocking {
        // Each reader keeps the default in the Ref when the key is absent.
        when (defaultValue) {
            is Int -> {
                val result = Ref.IntRef()
                result.element = defaultValue
                loadIntPref(context, result, key)
                result.element
            }
            is Long -> {
                val result = Ref.LongRef()
                result.element = defaultValue
                loadLongPref(context, result, key)
                result.element
            }
            is Float -> {
                val result = Ref.FloatRef()
                result.element = defaultValue
                loadFloatPref(context, result, key)
                result.element
            }
            is Double -> {
                val result = Ref.DoubleRef()
                result.element = defaultValue
                loadDoublePref(context, result, key)
                result.element
            }
            is Boolean -> {
                val result = Ref.BooleanRef()
                result.element = defaultValue
                loadBooleanPref(context, result, key)
                result.element
            }
            is String -> {
                // No default is put in the Ref here: loadStringPref itself assigns defaultValue
                // when the key is missing.
                val result = Ref.ObjectRef<String>()
                loadStringPref(context, result, key, defaultValue)
                result.element
            }
            else -> throw IllegalArgumentException("can not find the $key type")
        } as T
    }

    // A null value or an unsupported type throws instead of removing the key. Each type writes its
    // own typed key.
    fun put(context: Context, key: String, value: Any?) = runBlocking {
        when (value) {
            is Int -> saveIntPreference(context, key, value)
            is Long -> saveLongPreference(context, key, value)
            is Float -> saveFloatPreference(context, key, value)
            is Double -> saveDoublePreference(context, key, value)
            is Boolean -> saveBooleanPreference(context, key, value)
            is String -> saveStringPreference(context, key, value)
            else -> throw IllegalArgumentException("unSupport $value type !!!")
        }
    }
}
