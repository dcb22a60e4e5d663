package biz.fenrerel.app.ui.screen._base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di2.AppComponentProvider
import app.ui.main.MainViewModel.MainEvents
import biz.fenrerel.domain.entity.UseCaseResult
import app.di2.ViewModelComponent
import kotlinx.coroutines.CoroutineScope
import lifecycle.LifecycleListenerBinder

/**
 * Класс базового ViewModel для отображения данных на экране.
 */
abstract class BaseFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each ViewModel owns its own process runner, so running work is not shared between screens.
     */
    private val dataRequestProcess: DataRequestProcess = DataRequestProcessImpl()

    /**
     * Возвращает доменный компонент приложения.
     *
     * @return Доменный компонент приложения
     */
    protected val domainComponent: ViewModelComponent get() {
        // Throws ClassCastException unless the Application implements AppComponentProvider.
        return ViewModelComponent.getComponent((getApplication<Application>() as AppComponentProvider).provideComponent())
    }

// UI/UX Component

    var mainEventsDispatcher: LifecycleListenerBinder<MainEvents>? = null
        set(value) {
            field = value
            // Keeps the runner on the same dispatcher as this ViewModel. While the value is null,
            // every UI event sent below is dropped silently by the safe calls.
            dataRequestProcess.mainEventsDispatcher = value
        }

// Progress =========================================================================

    /**
     * Показывает сообщение-информацию о загрузке данных
     */
    private fun showLoadingProgress() {
        mainEventsDispatcher?.dispatchEvent {
            showProgress()
        }
    }

    /**
     * Прячет сообщение-информацию о загрузке данных
     */
    private fun hideLoadingProgress() {
        mainEventsDispatcher?.dispatchEvent {
            hideProgress()
        }
    }

// MESSAGES =========================================================================

    /**
     * Возвращается назад по навигации
     * @param resId ИД пункта назначения
     */
    open fun navigateUp(resId: Int) {
        mainEventsDispatcher?.dispatchEvent {
            navigateUp(resId)
        }
    }

    /**
     * Показывает сообщение-информацию
     * @param message Текст сообщения
     */
    fun showInfoMessage(message: String) {
        mainEventsDispatcher?.dispatchEvent {
            showMessage(message)
        }
    }

    /**
     * Показывает сообщение об ошибке
     * @param message Текст сообщения об ошибке
     */
    fun showErrorMessage(message: String) {
        mainEventsDispatcher?.dispatchEvent {
            showErrorMessage(message)
        }
    }

    /**
     * Показывает диалоговое сообщение-информацию
     * @param title  Заголовок сообщения
     * @param message  Тестовое содержимое сообщения
     */
    fun showInfoMessage(title: String, message: String) {
        mainEventsDispatcher?.dispatchEvent {
            showTitledMessage(title, message)
        }
    }


// NAVIGATION =========================================================================

    /**
     * Выполняет переход по навигации
     * @param directions Направление перехода
     */
    open fun navigateGo(directions: NavDirections) {
        mainEventsDispatcher?.dispatchEvent {
            navigate(directions)
        }
    }


// TASK PROCESS =========================================================================

    /** Одиночный запуск <processStart> типа <T> в блоке корутин ViewModel
     * @param processStart главный процесс в блоке корутин ViewModel
     * @param processFinish процесс после завершения блока корутин ViewModel
     * @param isSuccessFinish флаг режима завершения
     * @param showProgress нужно ли отображать процесс загрузки данных
     */
    fun <T> runProcess(
        processStart: suspend () -> UseCaseResult<T>,
        processFinish: (suspend (T, String?) -> Unit)? = null,
        isSuccessFinish: Boolean = true,
        showProgress: Boolean = false
    ) {
        // viewModelScope is cancelled when the ViewModel is cleared, so pending work and its
        // processFinish do not outlive the screen.
        dataRequestProcess.runProcess(
            processStart,
            processFinish,
            showProgress = showProgress,
            autoBackScreen = isSuccessFinish,
            coroutineScope = viewModelScope
        )
    }

    /** Последовательный запуск <processStart> типа <T> в блоке корутин ViewModel
     * @param processStart главный процесс в блоке корутин ViewModel
     * @param processFinish процесс после завершения блока корутин ViewModel
     * @param isSuccessFinish флаг режима завершения
     * @param showProgress нужно ли отображать процесс загрузки данных
     */
    fun <T> runJob(
        processStart: suspend () -> UseCaseResult<T>,
        processFinish: (suspend (T, String?) -> Unit)? = null,
        isSuccessFinish: Boolean = true,
        showProgress: Boolean = false
    ) {
        // Takes the same arguments as runProcess but goes through the runner's runJob path.
        dataRequestProcess.runJob(
            processStart,
            processFinish,
            showProgress = showProgress,
            autoBackScreen = isSuccessFinish,
            coroutineScope = viewModelScope
        )
    }

    /** Одиночный запуск <processStart> типа <T> в блоке корутин ViewModel
     * @param processStart главный процесс в блоке корутин ViewModel
     * @param processFinish процесс после завершения блока корутин ViewModel
     * @param isSuccessFinish флаг режима завершения
     * @param showProgress нужно ли отображать процесс загрузки данных
     */
    fun <T> runProcessToUI(
        processStart: suspend () -> UseCaseResult<T>,
        processFinish: (suspend (T, String?) -> Unit)? = null,
        isSuccessFinish: Boolean = true,
        showProgress: Boolean = false
    ) {
        // Delegates to exactly the same runner call as runProcess, so the two behave identically.
        dataRequestProcess.runProcess(
            processStart,
            processFinish,
            showProgress = showProgress,
            autoBackScreen = isSuccessFinish,
            coroutineScope = viewModelScope
        )
    }

    suspend fun <T> runSuspendProcess(
        processStart: suspend () -> UseCaseResult<T>,
        processFinish: (suspend (T, String?) -> Unit)? = null,
        isSuccessFinish: Boolean = true,
        showProgress: Boolean = false
    ) {

        // Uses viewModelScope, not the caller's coroutine context, just like the non-suspending
        // runProcess.
        dataRequestProcess.runProcess(
            processStart,
            processFinish,
            showProgress = showProgress,
            autoBackScreen = isSuccessFinish,
            coroutineScope = viewModelScope
        )
    }


    /** Запуск двух процессов и объединение их результатов в блоке корутин ViewModel
     * @param processFirst первый процесс в блоке корутин ViewModel
     * @param processSecond второй процесс в блоке корутин ViewModel
     * @param processMerge объединение результатов первого и второго процессов
     * @param processFinish процесс после завершения блока корутин ViewModel
     * @param isSuccessFinish флаг режима завершения
     * @param showProgress нужно ли отображать процесс загрузки данных
     */
    fun <F, S, R> mergeProcesses(
        processFirst: suspend () -> UseCaseResult<F>,
        processSecond: suspend () -> UseCaseResult<S>,
        processMerge: suspend (F, S) -> R,
        processFinish: (suspend (R, String?) -> Unit)? = null,
        isSuccessFinish: Boolean = true,
        showProgress: Boolean = false
    ) {
        // processFinish receives the merged result R, not F or S.
        dataRequestProcess.mergeProcesses(
            processFirst,
            processSecond,
            processMerge,
            processFinish,
            showProgress = showProgress,
            autoBackScreen = isSuccessFinish,
            coroutineScope = viewModelScope
        )
    }
}
