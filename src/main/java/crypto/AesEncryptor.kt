/*
 * Encrypts bytes with AES/CBC/PKCS5 padding, building a new cipher from the given key on each
 * call.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesEncryptor(val keyBytes: ByteArray) {
    val iv = "encryptionIntVec"

    fun encrypt(data: ByteArray): ByteArray {
        val ivParameterSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        // Output is padded to whole 16-byte blocks, so 20 input bytes give 32.
        return cipher.doFinal(data)
    }
}
