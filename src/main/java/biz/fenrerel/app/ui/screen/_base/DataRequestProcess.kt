/*
 * Contract for running use-case calls inside a CoroutineScope chosen by the caller, with
 * showProgress and autoBackScreen flags. Each call yields a UseCaseResult, and the optional
 * success callback receives the data plus an info string. mergeProcesses takes two such calls and
 * a function that combines both results into one value for the callback.
 */
package biz.fenrerel.app.ui.screen._base

import lifecycle.LifecycleListenerBinder
import kotlinx.coroutines.CoroutineScope
import app.ui.main.MainViewModel.MainEvents
import biz.fenrerel.domain.entity.UseCaseResult

interface DataRequestProcess {
    var mainEventsDispatcher: LifecycleListenerBinder<MainEvents>?

    fun <T> runJob(
        processStart: suspend () -> UseCaseResult<T>,
        processSuccess: (suspend (data: T, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    )

    /**
     * Same as runJob but without the cancellable progress dialog.
     */
    fun <T> runProcess(
        processStart: suspend () -> UseCaseResult<T>,
        processSuccess: (suspend (data: T, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    )

    fun <F, S, R> mergeProcesses(
        processFirst: suspend () -> UseCaseResult<F>,
        processSecond: suspend () -> UseCaseResult<S>,
        processMerge: suspend (first: F, second: S) -> R,
        processSuccess: (suspend (data: R, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    )
}
