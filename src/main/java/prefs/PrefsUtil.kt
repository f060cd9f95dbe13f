package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Key-value store in the app's default SharedPreferences ("<package>_preferences"). Strings,
 * numbers and booleans are kept as they are; any other value is kept as Gson JSON with its class
 * name under "<key>#class", so get returns an object of the same class. Values read once are kept
 * in memory. put(key, null) removes the key.
 */
object PrefsUtil {
    private lateinit var context: Context
    private lateinit var sp: SharedPreferences
    private val gson = Gson()
    private val cache = HashMap<String, Any?>()

    fun getInstance(context: Context): PrefsUtil {
        this.context = context
        return this
    }

    fun initialize() {
        sp = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun <T> put(key: String, value: T) {
        cache[key] = value
        val editor = sp.edit().remove("$key#class")
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, gson.toJson(value)).putString("$key#class", value.javaClass.name)
        }
        editor.apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun saveInt(key: String, value: Int) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T {
        if (!cache.containsKey(key)) {
            val className = sp.getString("$key#class", null)
            cache[key] = if (className == null) sp.all[key]
            else gson.fromJson(sp.getString(key, null), Class.forName(className))
        }
        return (cache[key] ?: default) as T
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = get(key, default)
}
