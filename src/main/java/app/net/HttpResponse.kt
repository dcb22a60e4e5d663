package app.net

/**
 * One HTTP exchange: headers may be changed until send() posts the body and returns the reply bytes.
 */
interface HttpResponse {
    val url: String
    val headers: HashMap<String, String>

    suspend fun send(): ByteArray

    enum class HttpMethod { GET, POST }
}
