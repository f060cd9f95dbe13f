/*
 * Wraps one Preferences DataStore, attached to the application context, in helpers that write,
 * remove, clear or read a single key. Each write launches in GlobalScope on the Main dispatcher
 * and returns at once, so the caller cannot wait for the edit to finish or see if it failed. A
 * read takes the first snapshot of the data and passes the value to a callback on Main.
 */
package com.belvetra.lib.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.belvetra.lib.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DataStoreUtil {

    /**
     * The delegate builds the DataStore once and reuses it on later accesses.
     */
    val Context.mikeDataStore: DataStore<Preferences> by preferencesDataStore(name = "MIKE")

    inline fun <reified T> removeKey(key: Preferences.Key<T>){
        GlobalScope.launch(Dispatchers.Main) {
            BaseApplication.application.mikeDataStore.edit { mutablePreferences -> mutablePreferences -= key }
        }
    }
    inline fun <reified T> save(key: Preferences.Key<T>, value: T){
        GlobalScope.launch(Dispatchers.Main) {
            BaseApplication.application.mikeDataStore.edit { mutablePreferences ->
                mutablePreferences[key] = value

            }
        }
    }

    /**
     * A null scope falls back to GlobalScope; if the given scope is cancelled before the read
     * ends, action is never called.
     */
    inline fun <reified T> get(scope: CoroutineScope?,key: Preferences.Key<T>,defaultValue: T,crossinline action: (T)->Unit){
        (scope?:GlobalScope).launch(Dispatchers.Main) {
            // A failed read falls back to empty preferences, so the default value is delivered
            val value = BaseApplication.application.mikeDataStore.data
                .catch { emit(emptyPreferences()) }
                .map { preferences ->
                    preferences[key] ?:defaultValue
                }.first()
            withContext(Dispatchers.Main){
                action(value ?: defaultValue)
            }

        }
    }
    /**
     * Removes every key stored in this DataStore, not only those written through save.
     */
    inline fun clear(){
        GlobalScope.launch(Dispatchers.Main) {
            BaseApplication.application.mikeDataStore.edit { mutablePreferences -> mutablePreferences.clear() }
        }
    }
}
