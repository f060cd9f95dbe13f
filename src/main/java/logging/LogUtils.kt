package logging

import android.util.Log

/**
 * The app's log helper: every argument of a call goes into one debug line, joined by spaces.
 * l, o, e, error, logError, logValue and logTag are the other names callers use for it.
 */
object LogUtils {
    const val TAG = "LogUtils"

    @JvmStatic
    fun log(vararg msg: Any?) {
        Log.d(TAG, msg.joinToString(" "))
    }

    @JvmStatic
    fun l(vararg msg: Any?) = log(*msg)

    @JvmStatic
    fun o(vararg msg: Any?) = log(*msg)

    @JvmStatic
    fun logValue(key: String, value: Any?) = log(key, value)

    @JvmStatic
    fun logTag(tag: String, msg: Any?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun logError(vararg msg: Any?) {
        Log.e(TAG, msg.joinToString(" "))
    }

    @JvmStatic
    fun error(vararg msg: Any?) = logError(*msg)

    @JvmStatic
    fun e(vararg msg: Any?) = logError(*msg)
}
