/*
 * Encrypts and decrypts strings with DES through javax.crypto, building a fresh key from a
 * DESKeySpec on each call.
 */
package com.belvetra.lib.tools

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class DESUtil {
    companion object {
        /**
         * Returns raw cipher bytes rather than Base64 text; the input is encoded as UTF-8,
         * Kotlin's default.
         */
        fun encrypt(input: String): ByteArray {
            val cipher = Cipher.getInstance("DES")
            val skf = SecretKeyFactory.getInstance("DES")
            val sk = skf.generateSecret(DESKeySpec("".toByteArray()))
            cipher.init(Cipher.ENCRYPT_MODE, sk)
            return cipher.doFinal(input.toByteArray())
        }
        /**
         * Expects Base64 text (flag 0 is Base64.DEFAULT), so encrypt's output must be
         * Base64-encoded first; the result is decoded with the platform default charset.
         */
        fun decrypt(inputStr: String): String {
            val data = Base64.decode(inputStr,0)
            var cipher: Cipher? = null
            cipher = Cipher.getInstance("DES")
            val skf = SecretKeyFactory.getInstance("DES")
            val sk = skf.generateSecret(DESKeySpec("".toByteArray()))
            cipher.init(Cipher.DECRYPT_MODE, sk)
            val result = cipher.doFinal(data)
            return String(result, charset = Charset.defaultCharset())
        }
    }
}
