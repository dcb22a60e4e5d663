/*
 * Encrypts a string with an RSA public key using PKCS#1 v1.5 padding and turns bytes into Base64
 * text. Checked JCA exceptions are rethrown wrapped in RuntimeException.
 */
package app.network

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RsaEncryptor {

    /**
     * Base64.DEFAULT ends its output with a newline, which trim removes; line breaks inside long
     * output remain.
     */
    fun toBase64(value: ByteArray): String = Base64.encodeToString(value, Base64.DEFAULT).trim()

    fun encrypt(string: String, publicKey: PublicKey): ByteArray {
        try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The UTF-8 bytes must fit in one block. A 2048-bit key allows 256 - 11 = 245 bytes,
            // and longer input fails with IllegalBlockSizeException.
            return cipher.doFinal(string.toByteArray())
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: BadPaddingException) {
            throw RuntimeException(e)
        } catch (e: IllegalBlockSizeException) {
            throw RuntimeException(e)
        }
    }
}
