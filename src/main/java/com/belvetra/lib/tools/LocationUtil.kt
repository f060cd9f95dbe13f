/*
 * Provides one lazily created LocationUtil instance. getInstance is synchronized, so concurrent
 * first calls create only one instance.
 */
package com.belvetra.lib.tools

import android.content.Context

class LocationUtil {
    fun getLocation() {

    }

    fun initMap(context: Context, apiKey: String) {

    }

    companion object {
        private var instance: LocationUtil? = null

        @Synchronized
        fun getInstance(): LocationUtil {
            if (instance == null) {
                instance = LocationUtil()
            }
            return instance!!
        }
    }
}
