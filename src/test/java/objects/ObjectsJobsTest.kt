/*
 * Drives the formula use cases, the calculation mediator and the rent-object photo calls. Before
 * each test a new BackendStub starts with the shared AES key, and a company is registered over raw
 * HTTP; its token goes into every later request, and the stub stops after the test. Formula and
 * photo tests reach the stub through sender(), which reads token and stub and so works only after
 * start. The calculation tests use no server: they post events to a CalculationFormulaMediator and
 * read the CALC_RESULT results it publishes.
 */
package objects

import app.calculation.mediator.CalculationFormulaMediator
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent
import app.calculation.mediator.EventBus
import app.files.GetRentObjectImageFileUseCase
import app.files.SaveRentObjectImageFileUseCase
import app.formula.FormulaRepository
import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import app.net.booking.BookingPhotoRemoteSource
import app.usecase.CalculateFormula
import app.usecase.FetchFormulas
import app.usecase.LoadFormulas
import app.usecase.SaveFormula
import backend.BackendStub
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.calculations.Formula
import calc.expr.Calc
import calc.expr.Calculator
import com.google.gson.JsonParser
import crypto.AesEncryptor
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import r2.Result

/** Jobs of the rent objects, booking sources and price formulas screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObjectsJobsTest {
    /**
     * Sixteen bytes, as AES-128 needs. The stub gets it in start and each sender gets an
     * AesEncryptor over it, so both sides use this one key.
     */
    private val key = "0123456789abcdef".toByteArray()
    private lateinit var stub: BackendStub
    private lateinit var token: String

    /**
     * A setup-only request that skips ServerRequestSender: the body goes out as plain bytes, and
     * the whole reply is parsed as one JSON object.
     */
    private fun post(body: String, token: String? = null) =
        (URL("http://127.0.0.1:${stub.port}/api/v9").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            token?.let { setRequestProperty("X-App-Token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.readBytes().decodeToString()).asJsonObject
        }

    /**
     * Builds a new sender on each call, aimed at the stub's port and carrying the token header.
     */
    private fun sender() = ServerRequestSender(
        hashMapOf("X-App-Token" to token), HttpResponse.HttpMethod.POST, false, AesEncryptor(key),
        ServerConnectionIterator(1, listOf(ServerConnection("s", 1, stub.port))),
        ConnectionParams("127.0.0.1", "api/v9", stub.port, false)
    ).apply { setSubdomainEnabled(false) }

    @Before
    fun start() {
        stub = BackendStub().start(0)
        stub.setAesKey(key)
        // One regObjects entry named Flat gives the company exactly one rent object, which the
        // photo test reads back as the first of get_rent_objects.
        token = post("""{"action":"registration","params":{"login":"owner@objects.io","nameCompany":"C",
            "regObjects":[{"name":"Flat"}]}}""")["result_data"].asJsonObject["token"].asString
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun formulasAreAddedListedAndUpdatedThroughTheirOwnActions() = runBlocking {
        val repository = FormulaRepository(sender(), Dispatchers.Unconfined)
        // A new formula goes through CalculateFormula (add_formula), an existing one through SaveFormula (upd_formula).
        assertEquals(UseCaseResult.Status.SUCCESS, CalculateFormula(repository).execute(Formula(-1, "Base", "d", "days*cost")).status)
        // single() also fails the test unless exactly one formula exists after the add.
        val added = LoadFormulas(repository).execute().data!!.single()
        assertEquals("days*cost", added.expression)
        SaveFormula(repository).execute(Formula(added.id, "Base", "d", "days*cost+guests"))
        assertEquals(listOf("days*cost+guests"), FetchFormulas(repository).execute().data!!.map { it.expression })
        assertEquals("Base", repository.getFormulaByLevel(added.id).data!!.name)
        // An update of an unknown id does not add one.
        assertEquals(UseCaseResult.Status.ERROR, SaveFormula(repository).execute(Formula(999, "X", "", "1")).status)
    }

    @Test
    fun formulaWithoutNameIsRejected() = runBlocking {
        val result = CalculateFormula(FormulaRepository(sender(), Dispatchers.Unconfined)).execute(Formula(-1, "", "", "1"))
        assertEquals(UseCaseResult.Status.ERROR, result.status)
        assertEquals("Missing name", result.message)
    }

    /**
     * Subscribes before any event is sent and appends every CALC_RESULT payload in order, so a
     * test reads the newest with last().
     */
    private fun results(mediator: CalculationFormulaMediator) =
        mutableListOf<Result>().also { out -> mediator.subscribeEvent<Result>(CalculationEvent.CALC_RESULT) { out += it } }

    @Test
    fun testCalculationUsesThePresetVariables() {
        val mediator = CalculationFormulaMediator(Calculator())
        val out = results(mediator)
        // The variables are set first; with them the formula below is 10*200 + 2*(1+0+1) = 2000 +
        // 4 = 2004.
        mediator.toModel(EventBus.Event(CalculationEvent.SET_VARIABLES, listOf(
            Calc.Variable("days", "", 10.0), Calc.Variable("cost", "", 200.0), Calc.Variable("guests", "", 2.0),
            Calc.Variable("breakfast", "", 1.0), Calc.Variable("lunch", "", 0.0), Calc.Variable("dinner", "", 1.0))))
        mediator.toModel(EventBus.Event(CalculationEvent.CHANGE_FORMULA_TEXT, "days*cost+guests*(breakfast+lunch+dinner)"))
        mediator.toModel(EventBus.Event(CalculationEvent.RUN_CALCULATIONS, ""))
        // The result is compared as the text 2004.0, so the number's formatting is tested too.
        assertEquals(Result("2004.0"), out.last())
    }

    @Test
    fun calculationWithoutFormulaOrWithBadFormulaReportsError() {
        val mediator = CalculationFormulaMediator(Calculator())
        val out = results(mediator)
        // No formula text has been set yet, so the run must publish an error Result with exactly
        // this message.
        mediator.toModel(EventBus.Event(CalculationEvent.RUN_CALCULATIONS, ""))
        assertEquals(Result("No found formula", isError = true), out.last())
        // An unclosed bracket; for this one only the error flag is checked, not its message.
        mediator.toModel(EventBus.Event(CalculationEvent.CHANGE_FORMULA_TEXT, "2*(3+"))
        mediator.toModel(EventBus.Event(CalculationEvent.RUN_CALCULATIONS, ""))
        assertTrue(out.last().isError())
    }

    @Test
    fun rentObjectPhotoIsSavedAndLoaded() = runBlocking {
        // The id of the rent object that registration created in start, taken straight from the
        // server's list.
        val id = post("""{"action":"get_rent_objects","params":{}}""", token)["result_data"].asJsonArray[0].asJsonObject["id"].asInt
        val photos = BookingPhotoRemoteSource(sender(), Dispatchers.Unconfined)
        // No photo yet: the load fails with the server's message.
        assertTrue(runCatching { GetRentObjectImageFileUseCase(photos)(1, id) }.isFailure)
        val jpeg = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        SaveRentObjectImageFileUseCase(photos)(1, id, jpeg)
        assertArrayEquals(jpeg, GetRentObjectImageFileUseCase(photos)(1, id))
    }
}
