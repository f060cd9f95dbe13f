package com.belvetra.lib.tools

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was set before.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CrashHandler", "uncaught exception in " + t.name, e)
        defaultHandler?.uncaughtException(t, e)
    }
}
