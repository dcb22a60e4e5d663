/*
 * Runs DataRequestProcessImpl.runProcess on a fixed UseCaseResult and records what the host is
 * told. The host is a dynamic proxy of MainEvents that logs every call as its name and arguments.
 * It is reached through a LifecycleListenerBinder that a lifecycle owner observes, and the owner
 * is then moved to RESUMED. After each run the main looper is idled so posted work finishes before
 * the assertions. Data handed to the success callback is kept apart, so each test can also check
 * that error and function results skip it.
 */
package biz.fenrerel.app.ui.screen._base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.main.MainViewModel.MainEvents
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.UseCaseResult.CalledFunction
import biz.fenrerel.domain.entity.UseCaseResult.Status
import biz.fenrerel.domain.entity.system.SystemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import lifecycle.LifecycleListenerBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRequestProcessImplTest {

    /** The MainEvents calls the host received, as "name(arg, ...)". */
    private val events = mutableListOf<String>()
    /**
     * Data handed to the success callback, in order.
     */
    private val successes = mutableListOf<Any?>()

    private fun run(result: UseCaseResult<String>, showProgress: Boolean = false) {
        // Logs every MainEvents call, showing an Error argument as its inner code, and returns
        // null for every call.
        val host = Proxy.newProxyInstance(MainEvents::class.java.classLoader, arrayOf(MainEvents::class.java)) { _, m, args ->
            events += m.name + "(" + (args ?: emptyArray()).joinToString { if (it is UseCaseResult.Error) "error ${it.innerCode}" else it.toString() } + ")"
            null
        } as MainEvents
        // A lifecycle owner whose state the test sets directly.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val dispatcher = LifecycleListenerBinder<MainEvents> { it.run() }
        dispatcher.observe(owner, host)
        // Moved to RESUMED after observe, so the host is active when the process dispatches to it.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val process = DataRequestProcessImpl().apply { mainEventsDispatcher = dispatcher }
        // The result lambda returns the fixed result; the success lambda stores the data; the
        // scope has its own Job.
        process.runProcess({ result }, { data, _ -> successes += data }, showProgress, false, CoroutineScope(Job()))
        // Runs what the process posted to the main thread before the test reads the logs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paymentRequestShowsTheServerMessageAndSkipsSuccess() {
        run(UseCaseResult(calledFunc = CalledFunction.PAYMENT, message = "pay first", status = Status.CALLED_FUNCTION))
        assertEquals(listOf("showResultMessage(pay first)"), events)
        assertTrue(successes.isEmpty())
    }

    @Test
    fun logoutResultSendsToAuth() {
        run(UseCaseResult(calledFunc = CalledFunction.LOGOUT, status = Status.CALLED_FUNCTION))
        assertEquals(listOf("navigateToAuth()"), events)
        assertTrue(successes.isEmpty())
    }

    @Test
    fun errorsShowTheirMessageAndOnly600CarriesTheError() {
        // Code 600 goes to showError along with the error; 401 only to showErrorMessage, with the
        // text.
        run(UseCaseResult(message = "old app", status = Status.ERROR, error = UseCaseResult.Error("update", 600, "old app", "")))
        run(UseCaseResult(message = "bad login", status = Status.ERROR, error = UseCaseResult.Error("auth", 401, "bad login", "")))
        assertEquals(listOf("showError(old app, error 600)", "showErrorMessage(bad login)"), events)
        assertTrue(successes.isEmpty())
    }

    @Test
    fun successOnSlaveServerRaisesTheWarningAndHandsOnTheData() {
        run(UseCaseResult(data = "rooms", status = Status.SUCCESS, systemData = SystemData(isSlave = true)), showProgress = true)
        // With the progress flag on, the host sees showProgress, then setLoading(true), then
        // hideProgress, in that order.
        assertEquals(listOf("showProgress()", "setLoading(true)", "hideProgress()"), events)
        assertEquals(listOf<Any?>("rooms"), successes)
    }
}
