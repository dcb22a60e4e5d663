/*
 * Runs requests and delayed work in one coroutine scope on the IO dispatcher. It tracks in-flight
 * requests so cancelAll can dispose them. execute starts a request on the main dispatcher,
 * untracks it when it finishes, and hands its result to a callback on IO. Coroutine failures, and
 * errors that have no onError, go to exceptionHandler.
 */
package app.network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RequestManager(private val exceptionHandler: (Throwable) -> Unit) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    private val job: Job = SupervisorJob()
    private val errorHandler: CoroutineExceptionHandler = ExceptionHandler()
    private val scope = CoroutineScope(
            Dispatchers.IO +  errorHandler + job
    )
    private val requests: HashSet<Disposable> = HashSet()

    /**
     * Catches exceptions thrown in this scope's coroutines and passes them to exceptionHandler on
     * a new IO coroutine.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            launchBackground {
                exceptionHandler(exception)
            }
        }
    }

    private fun launchMain(block: () -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    private fun launchBackground(block: () -> Unit) {
        scope.launch(Dispatchers.IO) { block() }
    }

    fun execute(request: Request<*>, onSuccess: (Response<*>) -> Unit, onError: ((Exception) -> Unit)? = null) {
        synchronized(requests) { requests.add(request) }
        launchMain {
            request.execute({ response ->
                synchronized(requests) { requests.remove(request) }
                launchBackground {
                onSuccess(response)
            } }, { exception ->
                synchronized(requests) { requests.remove(request) }
                launchBackground {
                if (onError == null) {
                    exceptionHandler(exception)
                } else {
                    onError(exception)
                }
            } })
        }
    }

    fun cancelAll(){
        // The set is copied under the lock and disposed outside it, so callbacks that remove
        // requests cannot change the set while it is being iterated.
        synchronized(requests) { requests.toList() }.forEach {
            it.dispose()
        }
        // Cancelling the job also stops pending runDelayed blocks, and coroutines launched in this
        // scope afterwards start cancelled.
        job.cancel()
    }


    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        scope.launch(Dispatchers.IO){
            delay(delayMillis)
            block()
        }
    }


}
