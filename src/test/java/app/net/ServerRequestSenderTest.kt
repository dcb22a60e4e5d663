/*
 * Runs ServerRequestSender behind AuthRemoteSource against a JDK HttpServer on the loopback
 * address. The server records each request body, decrypting it when encrypt is set, along with
 * four headers. It answers with whatever reply holds, encrypted with the same key and IV when
 * needed. Tests set reply and encrypt before calling a source method, then check the parsed result
 * and the single recorded request.
 */
package app.net

import app.net.booking.AuthRemoteSource
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import crypto.AesEncryptor
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerRequestSenderTest {
    private lateinit var server: HttpServer
    private val key = "0123456789abcdef".toByteArray()
    private var reply = ""
    private var encrypt = false
    /**
     * bodies and headers each grow by one entry per handled request, so single() also asserts that
     * exactly one request reached the server.
     */
    private val bodies = mutableListOf<String>()
    private val headers = mutableListOf<Map<String, String?>>()
    private val fp = DeviceFingerPrint("RU", "RU", "RU", 1, "ru", false, "1.0")

    /**
     * Runs AES in CBC mode with PKCS5 padding, using the test key and a fixed IV. The same
     * function decrypts request bodies and encrypts replies, so the encrypted test passes only if
     * AesEncryptor uses matching settings.
     */
    private fun aes(mode: Int, data: ByteArray) = Cipher.getInstance("AES/CBC/PKCS5PADDING").run {
        init(mode, SecretKeySpec(key, "AES"), IvParameterSpec("encryptionIntVec".toByteArray())); doFinal(data)
    }

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which the port property reads back later.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v9") { ex ->
            val raw = ex.requestBody.readBytes()
            bodies += String(if (encrypt) aes(Cipher.DECRYPT_MODE, raw) else raw)
            headers += listOf("X-App-Token", "X-Host-Route", "X-Num-Try-Connection", "Content-Encoding")
                .associateWith { ex.requestHeaders.getFirst(it) }
            val out = if (encrypt) aes(Cipher.ENCRYPT_MODE, reply.toByteArray()) else reply.toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Builds a sender whose connection iterator holds one ServerConnection per given port, each
     * named "s" plus its port, while the connection parameters take the last port.
     */
    private fun source(vararg ports: Int, encrypted: Boolean = false): AuthRemoteSource {
        val sender = ServerRequestSender(
            hashMapOf(), HttpResponse.HttpMethod.POST, encrypted, AesEncryptor(key),
            ServerConnectionIterator(1, ports.map { ServerConnection("s$it", 1, it) }),
            ConnectionParams("127.0.0.1", "api/v9", ports.last(), false)
        )
        sender.setSubdomainEnabled(false)
        return AuthRemoteSource(sender, Dispatchers.Unconfined)
    }

    private val port get() = server.address.port
    /**
     * use closes the socket before the port is returned, so nothing listens there and a connection
     * to it is expected to be refused.
     */
    private val deadPort get() = ServerSocket(0).use { it.localPort }

    @Test
    fun refreshAuthPostsEnvelopeWithTokenHeaderAndReadsAuthResult() = runBlocking {
        reply = """{"action":"check_in_by_token","result_code":200,"result_message":"ok",
            "result_data":{"token":"t2","userType":1,"numCompany":"7"}}"""
        val result = source(port).refreshAuth("tok", "fb", fp)
        assertEquals(UseCaseResult.Status.SUCCESS, result.status)
        assertEquals("7", result.data!!.numCompany)
        // The request body is a JSON envelope with action, params and device_finger_print, and the
        // fingerprint's last constructor value shows up as appVersion.
        val body = JsonParser.parseString(bodies.single()).asJsonObject
        assertEquals("check_in_by_token", body["action"].asString)
        assertEquals("fb", body["params"].asJsonObject["firebase_token"].asString)
        assertEquals("1.0", body["device_finger_print"].asJsonObject["appVersion"].asString)
        assertEquals("tok", headers.single()["X-App-Token"])
        assertEquals("s$port", headers.single()["X-Host-Route"])
    }

    @Test
    fun failedServerIsSkippedAndAllFailedGives600() = runBlocking {
        reply = """{"action":"auth_90","result_code":200,"result_message":"ok",
            "result_data":{"token":"t","numCompany":"1"}}"""
        // First server refuses; the second one (HttpURLConnection engine) answers.
        val ok = source(deadPort, port).login(UserRequest.Auth("a", "b", null), fp)
        assertEquals(UseCaseResult.Status.SUCCESS, ok.status)
        assertEquals("auth_90", JsonParser.parseString(bodies.single()).asJsonObject["action"].asString)
        // With only the refused port there is no other server to try, so the sender reports an
        // error whose inner code is 600.
        val failed = source(deadPort).login(UserRequest.Auth("a", "b", null), fp)
        assertEquals(UseCaseResult.Status.ERROR, failed.status)
        assertEquals(600, failed.error!!.innerCode)
    }

    @Test
    fun encryptedSenderEncryptsBodyAndDecryptsReply() = runBlocking {
        encrypt = true
        reply = """{"action":"remind_pass_90","result_code":200,"result_message":"ok"}"""
        val result = source(port, encrypted = true).registerDevice("a@b.c", fp)
        assertEquals(UseCaseResult.Status.SUCCESS, result.status)
        assertEquals("a@b.c", JsonParser.parseString(bodies.single()).asJsonObject["params"].asJsonObject["login"].asString)
        // The login can be read here only after the server decrypted the body with the shared key,
        // and the encrypted sender also sets this Content-Encoding value.
        assertEquals("rb", headers.single()["Content-Encoding"])
    }

    @Test
    fun resultCodesMapToPaymentRejectLogoutAndError() = runBlocking {
        val src = source(port)
        // Builds the reply from a result code and extra fields; extra starts with a comma, so an
        // empty extra still gives valid JSON.
        suspend fun login(code: Int, extra: String) = run {
            reply = """{"action":"auth_90","result_code":$code,"result_message":"m" $extra}"""
            src.login(UserRequest.Auth("a", "b", null), fp)
        }
        // A 402 carrying a reject_function with action payment maps to REJECT, and the message
        // comes from reject_function rather than result_message.
        val reject = login(402, ""","reject_function":{"action":"payment","message":"pay"}""")
        assertEquals(UseCaseResult.Status.REJECT, reject.status)
        assertEquals(UseCaseResult.CalledFunction.PAYMENT, reject.calledFunc)
        assertEquals("pay", reject.message)
        // Code 400 with the message INVALID_TOKEN is turned into a logout call, while the same
        // code with another message gives ERROR below.
        reply = """{"action":"auth_90","result_code":400,"result_message":"INVALID_TOKEN"}"""
        val logout = src.login(UserRequest.Auth("a", "b", null), fp)
        assertEquals(UseCaseResult.Status.CALLED_FUNCTION, logout.status)
        assertEquals(UseCaseResult.CalledFunction.LOGOUT, logout.calledFunc)
        // Code 300 with redirection_api_host maps to REDIRECTION_HOST and exposes that object's
        // host field.
        val redirect = login(300, ""","redirection_api_host":{"host":"h2","message":null}""")
        assertEquals(UseCaseResult.Status.REDIRECTION_HOST, redirect.status)
        assertEquals("h2", redirect.redirectionApiHost)
        val error = login(400, "")
        assertEquals(UseCaseResult.Status.ERROR, error.status)
        assertEquals(400, error.error!!.innerCode)
    }
}
