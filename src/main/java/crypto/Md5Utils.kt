package crypto

import com.blankj.utilcode.util.EncryptUtils

/** MD5 of a string as lower-case hex; md5 is another name for getStringMD5. */
object Md5Utils {
    @JvmStatic
    fun getStringMD5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()

    @JvmStatic
    fun md5(text: String) = getStringMD5(text)
}
