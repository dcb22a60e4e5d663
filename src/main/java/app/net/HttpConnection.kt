/*
 * Sends one request through HttpURLConnection and returns the raw response body, for success and
 * error statuses alike. send() opens the connection, copies the headers plus the optional routing
 * headers, writes the body, then reads either the input stream or the error stream. readBody is
 * used when a content length is known, and readBytes otherwise. The connection is disconnected on
 * every exit from the try block, including exceptions.
 */
package app.net

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/** HttpURLConnection 구현체
 *
 */
open class HttpConnection(
    override val url: String,
    override val headers: HashMap<String, String>,
    open val body: ByteArray,
    open val method: HttpResponse.HttpMethod,
    open val tryNumber: Int,
    open val route : String?
) : HttpResponse {

    /**
     * contentLength 만큼 본문을 읽음
     */
    private fun readBody(inputStream: InputStream, contentLength: Int): ByteArray {
        val responseData = ByteArray(contentLength)
        var offset = 0

        // Loops because read may return fewer bytes than asked for. If the stream ends early the
        // rest of the array stays zero-filled: for example, length 10 with only 6 bytes read
        // returns 4 trailing zeros.
        while (offset < contentLength) {
            val bytesRead = inputStream.read(
                responseData,
                offset,
                contentLength - offset
            )
            if (bytesRead < 0) break
            offset += bytesRead
        }

        return responseData
    }

    override suspend fun send(): ByteArray {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method.name
            connectTimeout = 5000
            readTimeout = 80000
            doOutput = true
        }

        headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }

        // The route and try-count headers are sent only when a route is given.
        route?.let{
            conn.setRequestProperty(
                "X-Host-Route", it
            )

            conn.setRequestProperty(
                "X-Num-Try-Connection", tryNumber.toString()
            )
        }


        try {
            conn.outputStream.use { it.write(body) }
            conn.instanceFollowRedirects = false

            conn.connect()

            // Statuses of 400 and above are read from errorStream, so error bodies are returned as
            // data instead of raising an exception here.
            val inputStream = if(conn.responseCode <400)
                conn.inputStream else conn.errorStream
            val responseData = inputStream.use {
                if (conn.contentLength < 0) it.readBytes() else readBody(it, conn.contentLength)
            }

            return responseData
        } finally {
            conn.disconnect()
        }
    }
}
