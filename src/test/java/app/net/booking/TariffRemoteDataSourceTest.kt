/*
 * Buys tariffs through TariffRemoteDataSource against a BackendStub on a free port. Setup first
 * registers a company with a raw POST to get a session token. It then builds an unencrypted sender
 * that sends that token in X-App-Token to the stub's single route.
 */
package app.net.booking

import app.localization.LocalizedStrings
import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import backend.BackendStub
import biz.fenrerel.data.mappers.tariffs.BuyTariffMapper
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.Tariff
import com.google.gson.JsonParser
import crypto.AesEncryptor
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Buying a tariff through TariffRemoteDataSource against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffRemoteDataSourceTest {
    private val key = "0123456789abcdef".toByteArray()
    private lateinit var stub: BackendStub
    private lateinit var source: TariffRemoteDataSource

    @Before
    fun start() {
        stub = BackendStub().start(0)
        // The stub and the sender's AesEncryptor share this key, although the sender here is built
        // with encryption off.
        stub.setAesKey(key)
        val token = (URL("http://127.0.0.1:${stub.port}/api/v9").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("""{"action":"registration","params":{"login":"t@tariffs.io","nameCompany":"C",
                "regObjects":[{"name":"Flat"}]}}""".toByteArray()) }
            // The registration reply is read as plain JSON, and its result_data carries the new
            // session token.
            JsonParser.parseString(inputStream.readBytes().decodeToString()).asJsonObject["result_data"].asJsonObject["token"].asString
        }
        val sender = ServerRequestSender(
            hashMapOf("X-App-Token" to token), HttpResponse.HttpMethod.POST, false, AesEncryptor(key),
            ServerConnectionIterator(1, listOf(ServerConnection("s", 1, stub.port))),
            ConnectionParams("127.0.0.1", "api/v9", stub.port, false)
        ).apply { setSubdomainEnabled(false) }
        // Dispatchers.IO runs the network call off the thread that runBlocking holds.
        source = TariffRemoteDataSource(sender, BuyTariffMapper(),
            LocalizedStrings(RuntimeEnvironment.getApplication()), Dispatchers.IO)
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun setTariffSendsTheTariffAsDataAndMapsThePurchase() = runBlocking {
        // Tariff 2 has the sku pro_month, and the mapped purchase is expected to keep that sku.
        val pro = Tariff(2, "pro_month", "PRO", "", 0)
        val bought = source.setTariff(pro, true)
        assertEquals(UseCaseResult.Status.SUCCESS, bought.status)
        assertEquals("pro_month", bought.data!!.sku)
        // The boolean passed to setTariff selects the payment way: true gives TINKOFF and false
        // gives GOOGLE.
        assertEquals(BuyTariff.PaymentWay.TINKOFF, bought.data!!.paymentWay)
        assertEquals(BuyTariff.PaymentWay.GOOGLE, source.setTariff(pro, false).data!!.paymentWay)
    }

    @Test
    fun unknownTariffIsAnError() = runBlocking {
        // The stub is expected to have no tariff with id 9, so the purchase ends as an error, and
        // a null flag is accepted here.
        assertEquals(UseCaseResult.Status.ERROR, source.setTariff(Tariff(9, "x", "X", "", 0), null).status)
    }
}
