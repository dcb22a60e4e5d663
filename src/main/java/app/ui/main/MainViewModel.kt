/*
 * MainViewModel sits between the main screen and a set of injected use cases: each public action
 * starts a request and turns its result into either a callback on the screen or an emission on a
 * shared flow. Most requests go through requestProcess, which receives the same event dispatcher
 * as this class through the mainEventsDispatcher setter, so that setter must be called before
 * results can reach the screen. Logout instead goes through dispatchResult, which picks a reaction
 * from the result's called function and can chain a further use case from a confirmation dialog.
 * Tinkoff payments come back through the lazily built store and are saved by buyWithTinkoff.
 */
package app.ui.main

import android.app.Application
import android.content.DialogInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.lifecycle.MutableLiveData
import app.auth.LogoutUseCase
import app.di2.AppComponentProvider
import app.di2.ViewModelComponent
import app.invite.InviteUserUseCase
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import app.navigation.DialogData
import app.net.ServerRequestSender
import app.notifications.GetAppNotificationsUseCase
import app.notifications.SendUserActionUseCase
import app.payment.PurchaseCallbackHolder
import app.payment2.PaymentLauncher
import app.purchases.GooglePurchaseSaver
import app.purchases.TinkoffPurchaseSaver
import app.usecase.GetTariffsUseCase
import app.usecase.SetTariffsUseCase
import app.usecase2.RemoteAuthUseCase
import app.usecase2.SwitchCompanyUseCase
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.DataRequestProcess
import biz.fenrerel.app.ui.screen._base.DataRequestProcessImpl
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.UseCaseResult.CalledFunction
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.CommonCompany
import biz.fenrerel.domain.entity.notifications.AppMessage
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.payments.TinkoffPurchase
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import biz.fenrerel.domain.requests.MainRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleListenerBinder

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Callbacks the screen implements; this class never calls them directly but only inside
     * mainEventsDispatcher.dispatchEvent, so with no dispatcher set every event is skipped.
     */
    interface MainEvents {
        fun closeDialog()
        fun showText(text: String)
        fun showRes(resId: Int)
        fun showSnackbar(message: String)
        fun showMessageRes(titleRes: Int, messageRes: Int)
        fun showProgress()
        fun showResMessage(titleRes: Int, messageRes: Int)
        fun navigateToAuth()
        fun showResultMessage(message: String)
        fun showMessage(message: String)
        fun showErrorMessage(message: String)
        fun showLoading()
        fun setLoading(loading: Boolean)
        fun showQuestionDialog(message: String, listener: DialogInterface.OnClickListener)
        fun showTitledMessage(title: String, message: String)
        fun showAppMessage(appNotification: AppMessage)
        fun showBuyTariff(tariff: BuyTariff)
        fun showMessageWithTitle(messageRes: Int, messagePayload: String)
        fun showError(message: String, error: UseCaseResult.Error)
        fun showDialogWithAction(messageRes: Int, action: () -> Unit)
        fun showDialog(data: DialogData)
        fun showToastRes(resId: Int)
        fun showResTitleDialog(titleRes: Int, messageRes: Int)
        fun hideProgress()
        fun navigate(directions: NavDirections)
        fun navigateUp(resId: Int)
    }

    /**
     * Its headers map receives the token of the company chosen in chooseCompany.
     */
    @Inject
    lateinit var component: ServerRequestSender

    /**
     * The setter copies the dispatcher into requestProcess so that both paths reach the same
     * listener; setting null cuts off both.
     */
    var mainEventsDispatcher: LifecycleListenerBinder<MainEvents>? = null
        set(value) {
            field = value
            requestProcess.mainEventsDispatcher = value
        }
    /**
     * Built on first access, after init has injected the fields; a Tinkoff purchase is passed to
     * buyWithTinkoff, and an error is shown through showMessage, where a null error message
     * becomes the text "null".
     */
    val store: PaymentLauncher by
        lazy {
            PaymentLauncher(
                object : PurchaseCallbackHolder.PurchaseCallback {
                    override fun onPurchase(purchase: TinkoffPurchase) {
                        buyWithTinkoff(purchase)
                    }

                    override fun onError(error: Throwable) {
                        showMessage(error.message.toString())
                    }
                },
                false
            )
        }

    @Inject
    lateinit var getCommonCompaniesUseCase: RemoteAuthUseCase

    @Inject
    lateinit var setChooseCompanyUseCase: SwitchCompanyUseCase

    @Inject
    lateinit var getTariffsUseCase: GetTariffsUseCase

    @Inject
    lateinit var setTariffsUseCase: SetTariffsUseCase

    @Inject
    lateinit var googlePurchaseUseCase: GooglePurchaseSaver

    @Inject
    lateinit var tinkoffPurchaseUseCase: TinkoffPurchaseSaver

    @Inject
    lateinit var getAppNotificationsUseCase: GetAppNotificationsUseCase

    @Inject
    lateinit var sendUserActionUseCase: SendUserActionUseCase

    @Inject
    lateinit var logoutUserUseCase: LogoutUseCase

    @Inject
    lateinit var inviteUserUseCase: InviteUserUseCase

    /**
     * Runs the requests started by the runProcess calls below and gets the event dispatcher from
     * the mainEventsDispatcher setter.
     */
    private val requestProcess: DataRequestProcess = DataRequestProcessImpl()

    /**
     * With replay 0 a collector that subscribes late sees no earlier values, and with no collector
     * at all an emitted value is lost; the one-slot buffer lets a single value wait for a slow
     * collector without suspending the emitter.
     */
    private fun <T> getFlow() = MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = 1
    )

    private val authMutableFlow = getFlow<AuthResult>()

    val authFlow = authMutableFlow.asSharedFlow()

    private val companiesMutableFlow = getFlow<List<CommonCompany>>()

    val companiesFlow = companiesMutableFlow.asSharedFlow()

    private val tariffsMutableFlow = getFlow<TariffList>()

    val tariffsFlow = tariffsMutableFlow.asSharedFlow()

    /**
     * Written only by loadTariffs, through postValue, so the value reaches observers on the main
     * thread after the call returns.
     */
    val errorMessage = MutableLiveData<String?>()

    val successMessage = MutableLiveData<String?>()

    private val progressMutable = MutableValueSource(false)

    /**
     * progress exposes progressMutable through the read-only LiveDataWrapper type.
     */
    private val progressFlow: LiveDataWrapper<Boolean> = progressMutable

    val progress: LiveDataWrapper<Boolean>
        get() = progressFlow

    /**
     * The application must implement AppComponentProvider, otherwise this cast throws while the
     * view model is being built.
     */
    init {
        // Injects the @Inject fields through the application's DI component
        ViewModelComponent.getComponent((application as AppComponentProvider).provideComponent()).inject(this)
    }

    /**
     * Runs the use case on the IO dispatcher and passes its result to dispatchResult, so a
     * follow-up result can start yet another dialog or navigation.
     */
    private fun launchUseCase(useCase: suspend () -> UseCaseResult<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = useCase.invoke()
            dispatchResult(result)
        }
    }

    /**
     * Despite its name, it reaches the screen as showErrorMessage.
     */
    private fun showMessage(message: String) {
        mainEventsDispatcher?.dispatchEvent {
            showErrorMessage(message)
        }
    }

    /**
     * Inside dispatchEvent the lambda's MainEvents receiver is the innermost scope, so the inner
     * call goes to the screen's showMessageRes and does not recurse into this method.
     */
    private fun showMessageRes(titleRes: Int, messageRes: Int) {
        mainEventsDispatcher?.dispatchEvent {
            showMessageRes(titleRes, messageRes)
        }
    }

    /**
     * A null calledFunc throws here, inside the calling coroutine; any function not listed falls
     * to else and produces no event.
     */
    private fun dispatchResult(result: UseCaseResult<*>) {
        when (result.calledFunc!!) {
            // A missing message shows an empty dialog text; the click listener does not check
            // which, and it runs positiveResult through launchUseCase, so for logout a confirm
            // gives a LOGOUT result that then opens the auth screen.
            CalledFunction.QUESTION_DIALOG -> {
                mainEventsDispatcher?.dispatchEvent {
                    val message = result.questionDialog?.message ?: ""
                    showQuestionDialog(message) { dialog, which ->
                        launchUseCase(result.questionDialog!!.positiveResult)
                    }
                }
            }
            // A null message is shown as an empty result text.
            CalledFunction.PAYMENT -> {
                mainEventsDispatcher?.dispatchEvent {
                    showResultMessage(result.message ?: "")
                }
            }
            CalledFunction.LOGOUT -> {
                mainEventsDispatcher?.dispatchEvent {
                    navigateToAuth()
                }
            }

            else -> Unit
        }
    }

    /**
     * The logout use case first asks to confirm (a QUESTION_DIALOG result); its positive answer
     * logs out, and the LOGOUT result then sends the user to the auth screen.
     */
    fun logout() {
        // forceLogout = false is what allows the use case to answer with a confirmation first;
        // dispatchResult then runs on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = logoutUserUseCase.logout(forceLogout = false)
            dispatchResult(result)
        }
    }

    /**
     * The success text is fixed and ignores both the result and the message passed to
     * processSuccess.
     */
    fun buyWithGoogle(googlePurchase: GooglePurchase) {
        requestProcess.runProcess(
            autoBackScreen = false,
            showProgress = false,
            coroutineScope = viewModelScope,
            processStart = {
                googlePurchaseUseCase.save(googlePurchase)
            }, processSuccess = { usecaseResult: Unit?, message: String? ->
                showMessageRes(R.string.purchase_success_saving_data, R.string.accept_in_five_min)
            }
        )
    }

    /**
     * Called by the store callback and by the screen; it handles success the same way as
     * buyWithGoogle.
     */
    fun buyWithTinkoff(tinkoffPurchase: TinkoffPurchase) {
        requestProcess.runProcess(
            autoBackScreen = false,
            showProgress = false,
            coroutineScope = viewModelScope,
            processStart = {
                tinkoffPurchaseUseCase.save(tinkoffPurchase)
            }, processSuccess = { usecaseResult: Unit?, message: String? ->
                showMessageRes(R.string.purchase_success_saving_data, R.string.accept_in_five_min)
            }
        )
    }

    /**
     * The result is discarded: nothing goes through dispatchResult or requestProcess, so the
     * screen gets no feedback.
     */
    fun sendUserAction(userActionByAppMessage: MainRequest.UserActionByAppMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            sendUserActionUseCase.execute(userActionByAppMessage)
        }
    }

    /**
     * A null autoPayment is passed on unchanged, and the returned BuyTariff goes straight to the
     * screen.
     */
    fun chooseTariff(tariff: Tariff, autoPayment: Boolean?) {
        requestProcess.runProcess(
            showProgress = false,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = {
                setTariffsUseCase.execute(
                    tariff,
                    autoPayment
                )
            }, processSuccess = { usecaseResult: BuyTariff, message: String? ->
                mainEventsDispatcher?.dispatchEvent {
                    showBuyTariff(usecaseResult)
                }
            }
        )
    }

    /**
     * The header is written before the emit, so collectors of authFlow that send requests right
     * away already carry the new token; if nobody collects, the emitted AuthResult is lost but the
     * header stays changed.
     */
    fun chooseCompany(company: CommonCompany) {
        requestProcess.runProcess(
            showProgress = true,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = {
                setChooseCompanyUseCase.switchCompany(company)
            }, processSuccess = { usecaseResult: AuthResult, message: String? ->
                // The chosen company's session answers from now on.
                component.headers["X-App-Token"] = usecaseResult.token
                authMutableFlow.emit(usecaseResult)
            }
        )
    }

    /**
     * Only the first message of the list is shown; an empty list shows nothing and the rest are
     * ignored.
     */
    fun loadNotifications() {
        requestProcess.runProcess(
            showProgress = false,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = {
                getAppNotificationsUseCase.execute()
            }, processSuccess = { usecaseResult: List<AppMessage>, message: String? ->
                if (usecaseResult.isNotEmpty()) {
                    mainEventsDispatcher?.dispatchEvent {
                        showAppMessage(usecaseResult[0])
                    }
                }
            }
        )
    }

    /**
     * The list is emitted even when it is empty, so collectors must handle the zero-company case.
     */
    fun loadCommonCompanies() {
        requestProcess.runProcess(
            showProgress = true,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = {
                getCommonCompaniesUseCase.fetchAuth()
            }, processSuccess = { usecaseResult: List<CommonCompany>, message: String? ->
                companiesMutableFlow.emit(usecaseResult)
            }
        )
    }

    /**
     * The Void? result and the server message are ignored; success always shows the same two
     * resources.
     */
    fun sendInviteToUser(email: String) {
        requestProcess.runProcess(
            showProgress = false,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = {
                inviteUserUseCase.execute(email)
            }, processSuccess = { usecaseResult: Void?, message: String? ->
                showMessageRes(R.string.success_invite, R.string.invite_success)
            }
        )
    }

    /**
     * The argument is posted to errorMessage before the request starts, whatever the request's
     * outcome.
     */
    fun loadTariffs(message: String) {
        errorMessage.postValue(message)
        requestProcess.runProcess(
            showProgress = false,
            autoBackScreen = false,
            coroutineScope = viewModelScope,
            processStart = { getTariffsUseCase.execute() },
            processSuccess = { usecaseResult: TariffList, message: String? ->
                tariffsMutableFlow.emit(usecaseResult)
            }
        )
    }
}
