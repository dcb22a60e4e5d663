/*
 * Hands out the stream's internal array directly, so only its first size() bytes hold written
 * data.
 */
package app.io

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray = buf
}
