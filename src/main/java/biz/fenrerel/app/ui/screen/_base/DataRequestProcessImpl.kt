/*
 * Runs use-case requests in coroutines on the main dispatcher and turns each UseCaseResult into UI
 * events sent through mainEventsDispatcher. runProcess and runJob both pass the work to goProcess,
 * which handles requested functions, errors and host redirection, and otherwise calls the success
 * callback. mergeProcesses chains two requests through the simpler internal runProcess. The fields
 * shownTariffsInfo and systemWarningStateVisible are shared by every request made through one
 * instance, so a message or warning from one call affects later calls. While mainEventsDispatcher
 * is null, no UI event is sent.
 */
package biz.fenrerel.app.ui.screen._base

import app.ui.main.MainViewModel.MainEvents
import biz.fenrerel.domain.entity.UseCaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.LifecycleListenerBinder

class DataRequestProcessImpl : DataRequestProcess {
    /** Слушатель для главного процесса */
    override var mainEventsDispatcher: LifecycleListenerBinder<MainEvents>? = null

    /** Если видим tarif_info, который заранее был показан, не роняем основное окно */
    private var shownTariffsInfo = false

    /** Показано ли системное предупреждение */
    private var systemWarningStateVisible = false

    /** Полный цикл работы с запросом c отображением лоадера и завершением в главной активности */
    override fun <T> runProcess(
        processStart: suspend () -> UseCaseResult<T>,
        processSuccess: (suspend (data: T, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    ) {
        // Progress is shown inside the coroutine. The finally block hides it even if goProcess
        // throws or the scope is cancelled.
        coroutineScope.launch(Dispatchers.Main) {
            // отображаем прогрессбар
            if (showProgress) showLoadingProgress()
            try {
                goProcess(processStart, processSuccess, autoBackScreen)
            } finally {
                if (showProgress) hideLoadingProgress()
            }
        }
    }

    /**
     * Выполнение запроса с диалогом прогресса,
     * из которого задачу можно отменить
     */
    override fun <T> runJob(
        processStart: suspend () -> UseCaseResult<T>,
        processSuccess: (suspend (data: T, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    ) {
        // The job starts lazily so that it already exists when the skip handler that cancels it is
        // built.
        val job = coroutineScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
            try {
                goProcess(processStart, processSuccess, autoBackScreen)
            } finally {
                if (showProgress) hideLoadingProgress()
            }
        }
        // This dialog is shown whether or not showProgress is set. When showProgress is true, both
        // the skip handler and the job's finally block may hide the progress.
        showSyncProgress {
            // пропуск: отменяем задачу и скрываем прогресс
            job.cancel()
            hideLoadingProgress()
        }
        // The job starts only after the dialog request has been dispatched, so skip is available
        // from the start of the work.
        job.start()
    }

    /**
     * The value 0 is passed to showDialogWithAction unchanged.
     */
    private fun showSyncProgress(onSkip: () -> Unit) {
        mainEventsDispatcher?.dispatch { showDialogWithAction(0, onSkip) }
    }

    /** Ручное управление процессом состоящим из двух последовательных подпроцессов */
    override fun <F, S, R> mergeProcesses(
        processFirst: suspend () -> UseCaseResult<F>,
        processSecond: suspend () -> UseCaseResult<S>,
        processMerge: suspend (first: F, second: S) -> R,
        processSuccess: (suspend (data: R, info: String?) -> Unit)?,
        showProgress: Boolean,
        autoBackScreen: Boolean,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            // отображаем прогрессбар
            if (showProgress) showLoadingProgress()
            try {
                // Each sub-request goes through runProcess, so errors and requested functions are
                // already shown to the user. Here, only the status decides whether to continue.
                val firstResult: UseCaseResult<F> = runProcess(processFirst)
                // The second request runs only if the first returns SUCCESS. A first result of
                // ERROR or REDIRECTION_HOST ends the chain before the second starts.
                if (firstResult.status == UseCaseResult.Status.SUCCESS) {
                    val secondResult = runProcess(processSecond)
                    if (secondResult.status == UseCaseResult.Status.SUCCESS) {
                        // Data is cast to F and S without a check. The merged value reaches
                        // processSuccess with a null info.
                        processMerge.invoke(firstResult.data as F, secondResult.data as S)
                            .let { processSuccess?.invoke(it, null) }
                    }
                }
                // When autoBackScreen is set, the dialog closes whether or not the sub-requests
                // succeeded.
                if (autoBackScreen) {
                    mainEventsDispatcher?.dispatch { closeDialog() }
                }
            } finally {
                if (showProgress) hideLoadingProgress()
            }
        }
    }

    /** Выполнение запроса и обработка его результата */
    private suspend fun <T> goProcess(
        processStart: suspend () -> UseCaseResult<T>,
        processSuccess: (suspend (data: T, info: String?) -> Unit)? = null,
        autoBackScreen: Boolean
    ) {
        val result: UseCaseResult<T> = processStart.invoke()

        // Branch order matters. A result with calledFunc set is handled as a function call even
        // when its status is SUCCESS, so it never reaches processSuccess or closes the dialog.
        when {
            result.calledFunc != null -> { // вызываем функцию, запрошенную результатом
                callFunction(result)
            }
            result.status == UseCaseResult.Status.ERROR -> {
                mainEventsDispatcher?.dispatch {
                    // An error whose innerCode is 600 goes to showError together with the error
                    // object. Any other error, or a missing one, shows only the message text.
                    if (result.error?.innerCode == 600) {
                        showError(result.message ?: "unknown error", result.error)
                    } else {
                        showErrorMessage(result.message ?: "unknown error")
                    }
                }
            }
            result.status == UseCaseResult.Status.REDIRECTION_HOST -> {
                // повторяем запрос
                mainEventsDispatcher?.dispatch {
                    showSnackbar(result.message ?: "redirection")
                }
                // The same request is repeated in the same coroutine after the snackbar. This
                // continues until a result other than REDIRECTION_HOST arrives, and only that
                // result is handled further.
                goProcess(processStart, processSuccess, autoBackScreen)
            }
            else -> {
                // обновляем состояние системного предупреждения
                val systemData = result.systemData
                // Example: if the warning is visible and systemData is null, the flag becomes
                // false and one event is sent. If systemData is null and the warning is not
                // visible, nothing is sent. If systemData is present with isSlave true, the flag
                // becomes true and an event is sent on every such result.
                if (systemData == null && systemWarningStateVisible) {
                    systemWarningStateVisible = false
                    eventSetSystemWarning()
                } else if (systemData != null) {
                    systemWarningStateVisible = systemData.isSlave
                    eventSetSystemWarning()
                }
                // Any status other than ERROR or REDIRECTION_HOST reaches this point. Data is cast
                // to T without a check.
                processSuccess?.invoke(result.data as T, result.message)
                if (autoBackScreen) {
                    mainEventsDispatcher?.dispatch { closeDialog() }
                }
            }
        }
    }

    /** Выполнение запроса с показом диалоговых окон */
    internal suspend fun <T> runProcess(
        processStart: suspend () -> UseCaseResult<T>
    ): UseCaseResult<T> {
        // Works like goProcess, except that it has no success callback and does not close the
        // dialog. REDIRECTION_HOST is not retried: it falls into the else branch.
        val result: UseCaseResult<T> = processStart.invoke()

        when {
            result.calledFunc != null -> { // вызываем функцию, запрошенную результатом
                callFunction(result)
            }
            result.status == UseCaseResult.Status.ERROR -> {
                mainEventsDispatcher?.dispatch {
                    if (result.error?.innerCode == 600) {
                        showError(result.message ?: "unknown error", result.error)
                    } else {
                        showErrorMessage(result.message ?: "unknown error")
                    }
                }
            }
            else -> {
                // обновляем состояние системного предупреждения
                val systemData = result.systemData
                if (systemData == null && systemWarningStateVisible) {
                    systemWarningStateVisible = false
                    eventSetSystemWarning()
                } else if (systemData != null) {
                    systemWarningStateVisible = systemData.isSlave
                    eventSetSystemWarning()
                }
            }
        }
        // The result is returned from every branch, so the caller decides by its status.
        return result
    }

    private fun callFunction(result: UseCaseResult<*>) {
        // Both callers check that calledFunc is not null before calling this.
        when (result.calledFunc!!) {
            UseCaseResult.CalledFunction.QUESTION_DIALOG -> {
                throw NotImplementedError()
            }
            UseCaseResult.CalledFunction.PAYMENT -> {
                // The message is shown for any action other than "get_app_message". For that
                // action, it is shown only while shownTariffsInfo is false. Example: the first
                // get_app_message is shown, a second is not, and another action is still shown.
                if (result.action == "get_app_message"
                    && !shownTariffsInfo || result.action != "get_app_message"
                ) {
                    mainEventsDispatcher?.dispatch { showResultMessage(result.message?: "") }
                    // Set after any shown payment message, so a message with a different action
                    // also suppresses later "get_app_message" messages.
                    shownTariffsInfo = true
                }
            }
            UseCaseResult.CalledFunction.LOGOUT -> {
                // Only navigation is requested here; neither flag in this class is reset.
                mainEventsDispatcher?.dispatch { navigateToAuth() }
            }
            else -> Unit
        }
    }

    /**
     * Sends the current flag value, so callers change systemWarningStateVisible before calling
     * this.
     */
    private fun eventSetSystemWarning() {
        mainEventsDispatcher?.dispatch {
            setLoading(systemWarningStateVisible)
        }
    }

    internal fun hideLoadingProgress() {
        mainEventsDispatcher?.dispatch { hideProgress() }
    }

    internal fun showLoadingProgress() {
        mainEventsDispatcher?.dispatch { showProgress() }
    }

    fun showErrorMessage(message: String) {
        mainEventsDispatcher?.dispatch {
            showErrorMessage(message)
        }
    }

    /**
     * Shown as a snackbar through the main events.
     */
    fun showToastMessage(message: String) {
        mainEventsDispatcher?.dispatch { showSnackbar(message) }
    }
}
