package biz.fenrerel.app.ui.screen._base

import lifecycle.LifecycleListenerBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Runs requests with optional progress and error views, handing the outcome to onResult.
 */
interface DataRequestProcess {
    var mainEventsDispatcher: LifecycleListenerBinder

    fun <T>runJob(
        request: (Unit) -> Flow<T>,
        onResult: ((T?, ExceptionContainer?, AbstractPipeline.UiError?) -> Unit)?,
        showProgressView: Boolean,
        showErrorView: Boolean,
        scope: CoroutineScope?,
    )

    /**
     * Same as runJob but for a plain call returning a nullable value instead of a Flow.
     */
    fun <T> runProcess(
        request: (Unit) -> T?,
        onResult: ((T?, ExceptionContainer?, AbstractPipeline.UiError?) -> Unit)?,
        showProgressView: Boolean,
        showErrorView: Boolean,
        scope: CoroutineScope?,
    )

    /**
     * onResult2 has a default, so omitting it positionally requires naming the later arguments.
     */
    fun <F, S, R> mergeProcesses(
        request1: (Unit) -> Flow<F>,
        request2: (Unit) -> Flow<S>,
        onResult: ((R?, ExceptionContainer?, AbstractPipeline.UiError?) -> Unit)?,
        onResult2: ((F?, S?, ExceptionContainer?) -> Unit)? = null,
        showProgressView: Boolean,
        showErrorView: Boolean,
        scope: CoroutineScope?,
    )
}
