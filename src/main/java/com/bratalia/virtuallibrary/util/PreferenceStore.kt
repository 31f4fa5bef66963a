/*
 * Wraps one Preferences DataStore in blocking get and set calls keyed by a string name. The
 * runtime type of the default or value passed in (String, Long or Boolean) picks the typed key
 * used. Both methods block the calling thread with runBlocking until the DataStore read or edit
 * finishes. Any other type throws IllegalArgumentException.
 */
package com.bratalia.virtuallibrary.util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object PreferenceStore {

    /**
     * The property delegate yields one DataStore for this file name, and DataStore does not allow
     * several active instances for the same file.
     */
    private val Context.dataStore by preferencesDataStore(name = "data_store_config_virtual_library")

    /**
     * 获取偏好设置的值
     */
    fun getPreference(context: Context,key: String, defaultValue: Any):Any {
        // The default's type decides both the key type and the return type. For example,
        // getPreference(ctx, "x", 0L) reads a Long key "x", while passing 0 (an Int) falls to the
        // else branch and throws.
        when(defaultValue){
            is String -> {
                var resultValue : String = defaultValue
                runBlocking {
                    // 只读取当前的首个快照
                    context.dataStore.data.first { preferences ->
                        resultValue =  preferences[stringPreferencesKey(key)] ?: defaultValue
                        // Returning true lets first() accept the very first emitted snapshot and
                        // stop collecting, so runBlocking ends after a single read.
                        true
                    }
                }
                return resultValue
            }
            is Long -> {
                // The result starts at defaultValue so a missing key returns the default.
                var resultValue: Long = defaultValue
                runBlocking {
                    context.dataStore.data.first { preferences ->
                        preferences[longPreferencesKey(key)]?.let { resultValue = it }
                        true
                    }
                }
                return resultValue
            }
            is Boolean -> {
                var resultValue: Boolean = defaultValue
                runBlocking {
                    context.dataStore.data.first { preferences ->
                        preferences[booleanPreferencesKey(key)]?.let { resultValue = it }
                        true
                    }
                }
                return resultValue
            }
            else -> {
                throw IllegalArgumentException("can not find the $key type")
            }
        }
    }

    /**
     * 设置偏好设置的值
     */
    fun setPreference(context: Context,key: String, value: Any) {
        // Dispatch mirrors getPreference, so an Int such as 5 is not a Long and throws.
        when(value){
            is String -> {
                runBlocking {
                    // edit suspends until the change has been written, so runBlocking returns only
                    // once the new value is persisted.
                    context.dataStore.edit { preferences ->
                        preferences[stringPreferencesKey(key)] = value
                    }
                }
            }
            is Long -> {
                runBlocking {
                    context.dataStore.edit { preferences ->
                        preferences[longPreferencesKey(key)] = value
                    }
                }
            }
            is Boolean -> {
                runBlocking {
                    context.dataStore.edit { preferences ->
                        preferences[booleanPreferencesKey(key)] = value
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("unSupport $value type !!!")
            }
        }
    }

}
