package com.belvetra.lib.tools

import androidx.lifecycle.MutableLiveData

/**
 * One MutableLiveData per channel name, created on first use and kept for the process.
 * `with`, `get`, `getChannel` and `c` are the same lookup.
 */
object LiveDataBus {

    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        synchronized(bus) {
            return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
        }
    }

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): MutableLiveData<T> = with(key, type)

    @JvmStatic
    fun <T> getChannel(key: String, type: Class<T>): MutableLiveData<T> = with(key, type)

    @JvmStatic
    fun <T> c(key: String, type: Class<T>): MutableLiveData<T> = with(key, type)
}
