/*
 * Wraps another HttpResponse so that its response bytes come back AES-CBC decrypted with the given
 * iv and key. Headers and url are forwarded to the wrapped object, and a Content-Encoding header
 * is added to its map when the wrapper is built.
 */
package app.net

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 암호화된 요청
 *
 */
class EncryptedConnection(
    private val delegate: HttpResponse,
    private val iv: ByteArray,
    private val keyBytes: ByteArray
) :
    HttpResponse {

    init {
        // Writes into the delegate's own map, which this class also exposes as its headers, so the
        // delegate's request carries the value.
        delegate.headers["Content-Encoding"] = "rb"
    }

    /**
     * 조회한 데이터 복호화
     */
    private fun decrypt(bytes: ByteArray): ByteArray {
        // AES/CBC/PKCS5 패딩으로 복호화
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

        return cipher.doFinal(bytes)
    }

    override suspend fun send(): ByteArray {
        return decrypt(delegate.send())
    }

    override val headers: HashMap<String, String>
        get() = delegate.headers

    override val url: String
        get() = delegate.url
}
