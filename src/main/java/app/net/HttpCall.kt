/*
 * Sends one HTTP request through OkHttp and returns the whole response body as bytes. send adds
 * routing headers when a route is set and wraps the body with the given media type. It then
 * executes the call synchronously on the calling thread and reads the stream with readFully, using
 * the declared content length as the limit when it fits in an Int.
 */
package app.net

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.InputStream

open class HttpCall internal constructor(
    override val url: String,
    override val headers: HashMap<String, String>,
    open val body: ByteArray,
    open val method: HttpResponse.HttpMethod,
    open val tryCount: Int,
    open val route: String?,
    private val client: OkHttpClient,
    private val mediaType: MediaType?
) : HttpResponse {
    override suspend fun send(): ByteArray {
        val route = this.route
        if (route != null) {
            // The headers map is changed in place, so these entries stay in it for any later send
            // on the same object.
            headers["X-Host-Route"] = route
            headers["X-Num-Try-Connection"] = "$tryCount"
        }
        val body = this.body
            .toRequestBody(
                mediaType,
                0,
                this.body.size
            )
        val request: Request = Request.Builder()
            .url(url = url)
            .headers(headers = headers.toHeaders())
            .method(method = method.name, body = body)
            .build()
        val response: Response = client
            .newCall(request = request)
            .execute()

        return response.use {
            val stream = response.body?.byteStream()
            stream!!
            val count = response.body?.contentLength()
            count!!
            // OkHttp reports an unknown length as -1. That value, or a length above Int.MAX_VALUE,
            // falls outside the range and makes readFully read to end of stream.
            stream.readFully(size = if (count in 0..Int.MAX_VALUE.toLong()) count.toInt() else -1)
        }
    }

    private fun InputStream.readFully(size: Int): ByteArray {
        // The initial capacity is the expected size capped at DEFAULT_BUFFER_SIZE (8192): size 100
        // allocates 100 bytes, while size -1 or 20000 allocates 8192.
        val data = ByteArrayOutputStream(if (size in 0..DEFAULT_BUFFER_SIZE) size else DEFAULT_BUFFER_SIZE)
        val chunk = ByteArray(DEFAULT_BUFFER_SIZE)
        while (size < 0 || data.size() < size) {
            // With a known size the last read is trimmed so no more than size bytes are taken; for
            // example, size 10000 reads 8192 and then 1808.
            val toRead = if (size < 0) chunk.size else minOf(chunk.size, size - data.size())
            val nRead: Int = read(
                chunk,
                0,
                toRead
            )
            when {
                // End of stream returns what was read so far, which can be shorter than size.
                nRead < 0 -> return data.toByteArray()
                else -> data.write(chunk, 0, nRead)
            }
        }
        return data.toByteArray()
    }
}
