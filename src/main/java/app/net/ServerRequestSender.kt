/*
 * Builds and sends API requests across a rotating set of server connections, optionally encrypting
 * request bodies and decrypting replies. Host, path and scheme come from ConnectionParams via
 * applyParams. sendWithRetries then takes a ServerConnection, rebuilds url from that connection's
 * prefix, scheme and port, and runs the caller's action, which can use createConnection to build
 * the request. createConnection must only run after applyServerConnection, since it reads the
 * lateinit serverConnection.
 */
package app.net

import android.util.Log
import crypto.AesEncryptor
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * 서버 연결 클래스
 */
open class ServerRequestSender(
    val headers: HashMap<String,String>,
    private val method: HttpResponse.HttpMethod,
    private val encrypted : Boolean,
    private val cryptoFunction : AesEncryptor,
    private var serverConnections: ServerConnectionIterator,
    connectionParams : ConnectionParams
) {
    private var useHttps = false
    /**
     * Assigned only in applyServerConnection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var serverConnection: ServerConnection
    /**
     * One OkHttp client shared by all requests, with redirects off and the same 5 s connect and 80
     * s read timeouts used by HttpConnection.
     */
    private val client = OkHttpClient().newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(
            5000,
            TimeUnit.MILLISECONDS
        ).readTimeout(
            80000,
            TimeUnit.MILLISECONDS
        )
        .protocols(
            listOf(
                Protocol.HTTP_2,
                Protocol.HTTP_1_1
            )
        ).build()
    private val mediaType = "application/json".toMediaTypeOrNull()
    private var subdomainEnabled = true
    private var host = ""
    private var url = ""
    private var apiPath = "api/v9"

    init {
        applyParams(connectionParams)
        buildUrl(connectionParams.port)
    }

    private fun buildUrl(port: Int) {
        url = "${if(useHttps) "https" else "http"}://${host}:$port/$apiPath"
    }

    private fun applyServerConnection(connection : ServerConnection){
        serverConnection = connection
        val prefix = if (subdomainEnabled) "${connection.prefix}." else ""
        url = "${if(connection.secure) "https" else "http"}://${prefix}${host}:${connection.port}/$apiPath"
    }

    open fun createConnection(body : ByteArray, useClient : Boolean): HttpResponse {
        // Each call copies headers, so per-request changes such as EncryptedConnection's
        // Content-Encoding do not leak into the shared map. The body is encrypted before sending,
        // and the wrapper decrypts the reply with the same iv and key.
        val connection = if(useClient){
            HttpCall(
                url,
                HashMap(headers),
                if(encrypted) cryptoFunction.encrypt(body) else body,
                method,
                serverConnections.repeatIndex,
                serverConnection.prefix,
                client, mediaType)
        }else{
            HttpConnection(
                url,
                HashMap(headers),
                if(encrypted) cryptoFunction.encrypt(body) else body,
                method,
                serverConnections.repeatIndex,
                serverConnection.prefix)
        }
        return if(encrypted) EncryptedConnection(
            connection,
            cryptoFunction.iv.toByteArray(
                Charsets.UTF_8),
            cryptoFunction.keyBytes
        ) else connection
    }
    

    fun setSubdomainEnabled(enabled: Boolean) {
        subdomainEnabled = enabled
    }

    fun applyParams(connectionParams: ConnectionParams){
        host = connectionParams.baseHost
        apiPath = connectionParams.path
        useHttps = connectionParams.ssl
        buildUrl(connectionParams.port)
    }


    /**
     * 재시도 요청
     */
    suspend fun sendWithRetries(
        action : suspend (Int, Int) ->  ByteArray?
    ): ByteArray?{
        var data : ByteArray? = null
        var numTry = 0

        while (numTry < serverConnections.totalCount) {
            numTry++
            val cont = serverConnections.current ?: serverConnections.next()

            // Rewrites url before action runs, so any connection created inside action targets
            // this server.
            applyServerConnection(cont)
            try {
                data = action(
                    serverConnections.repeatIndex,
                    serverConnections.serverIndex
                )
                serverConnections.resetRepeatIndex()
                return data
            } catch (e: SocketTimeoutException) {
                serverConnections.skipRepeat()
                serverConnections.next()
                Log.e("try_request", "num_try: $numTry, ${e::class.java.simpleName}: ${e.message}")
                // A timeout counts as two attempts toward totalCount, so with totalCount 4, two
                // timeouts in a row end the loop.
                numTry++
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not swallowed by the generic
                // Exception branch below.
                throw e
            } catch (e: Exception) {
                serverConnections.resetIfExhausted()
                serverConnections.next()
                Log.e("try_request", "num_try: $numTry, ${e::class.java.simpleName}: ${e.message}")
            }
        }
        // Reached only after every attempt threw, so data is still null here; it is only set by an
        // action that returned.
        serverConnections.resetRepeatIndex()
        return data
    }

}
