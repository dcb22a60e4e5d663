/*
 * Backs the login screen: it restores saved credentials and the region flag at creation, then
 * sends login and password-reminder requests through injected use cases. On login it fetches a
 * Firebase token, saves the trimmed login and the password, and calls the login use case. On
 * success it stores the token, sets it as the X-App-Token header and asks the listener to open the
 * next screen. Choosing a region saves it under "is_europe" and reapplies connection params to
 * netConnectionFactory. Results reach the screen as EventsListener calls through eventsDispatcher.
 */
package biz.fenrerel.app.ui.screen.auth

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth.LoginUseCase
import app.auth.RegisterDeviceUseCase
import authstorage.GetAuthFieldsUseCase
import authstorage.SetAuthFieldsUseCase
import app.auth.SetAuthTokenUseCase
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthFieldsCache
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.requests.UserRequest
import app.data.ListSupplier
import lifecycle.LifecycleListenerBinder as EventsDispatcher
import app.livedata.LiveDataWrapper as LiveData
import app.livedata.MutableValueSource as MutableLiveData
import app.livedata.zip
import firebase.GetFirebaseTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.net.ConnectionParams
import app.net.ServerRequestSender
import app.payment.BooleanPreferenceStore

class AuthViewModel( application: Application, val eventsDispatcher: EventsDispatcher<EventsListener>) :
	BaseFragmentViewModel(application) {

	val login = MutableLiveData("")
	val password = MutableLiveData("")
	private val _inProgress = MutableLiveData(false)
	val inProgress: LiveData<Boolean> get() = _inProgress
	/**
	 * Recomputed whenever either field changes, and true only when neither is blank, so a login of
	 * spaces keeps the button disabled.
	 */
	val isLoginButtonEnabled: LiveData<Boolean> = zip(login, password) { login, password ->
		login.isBlank().not() && password.isBlank().not()
	}
	val isEurope = MutableLiveData(false)
	var isShownPassword = false

	@Inject lateinit var authUseCase: LoginUseCase
	@Inject lateinit var getAuthFieldsUseCase: GetAuthFieldsUseCase
	@Inject lateinit var setAuthFieldsUseCase: SetAuthFieldsUseCase
	@Inject lateinit var setAuthTokenUseCase: SetAuthTokenUseCase
	@Inject lateinit var serverAddresses: ListSupplier
	@Inject lateinit var netConnectionFactory: ServerRequestSender
	@Inject lateinit var remindPasswordUseCase: RegisterDeviceUseCase
	@Inject lateinit var getFirebaseTokenUseCase: GetFirebaseTokenUseCase
	@Inject lateinit var settingsNik: BooleanPreferenceStore

	init {
		// The application must implement AppComponentProvider or this cast throws. Injection runs before
		// the launch below, so the lateinit fields are set when the coroutine uses them.
		domainComponent.inject(this)

		// Restore the saved credentials and the selected region
		viewModelScope.launch(Dispatchers.Main) {
			val fields = getAuthFieldsUseCase.execute()

			login.value = fields.login
			password.value = fields.password

			// Reads the same key that setIsEurope writes.
			isEurope.value = settingsNik.getBoolean("is_europe")
		}
	}

	/**
	 * Turns the subdomain off before applying the given params to the same sender.
	 */
	fun setForceBaseHost(connectionParams: ConnectionParams) {
		netConnectionFactory.setSubdomainEnabled(false)
		netConnectionFactory.applyParams(connectionParams)
	}

	private fun setAuthData(authResult: AuthResult) {
		// Token storage runs in its own coroutine, so the header and the message below are set
		// without waiting for it.
		viewModelScope.launch {
			setAuthTokenUseCase.setAuthToken(authResult.token)
		}
		netConnectionFactory.headers["X-App-Token"] = authResult.token
		mainEventsDispatcher?.dispatchEvent { showMessageWithTitle(authResult.userType, authResult.numCompany) }
	}

	fun onLoginPressed() {
		viewModelScope.launch(Dispatchers.Main) {
			(isLoginButtonEnabled as MutableLiveData<Boolean>).value = false
			_inProgress.value = true

			try {
				// An empty token becomes null, as does missing data, so the request carries either
				// a non-empty token or none.
				val fbToken = getFirebaseTokenUseCase.getFirebaseToken().data?.ifEmpty { null }

				// Credentials are cached before the login call, so they are kept even when login
				// fails.
				setAuthFieldsUseCase.execute(AuthFieldsCache(login.value.trim(), password.value))

				val result = authUseCase.login(UserRequest.Auth(login.value.trim(), password.value, fbToken))
				val data = result.data
				// Null data counts as failure, and the use case's message is shown, or "unknown
				// error" if it has none.
				if (data != null) {
					setAuthData(data)
					eventsDispatcher.dispatchEvent { openChess() }
				} else {
					eventsDispatcher.dispatchEvent { showInfoMessage(result.message ?: "unknown error") }
				}
			} catch (e: Exception) {
				// Catches failures from the token fetch, the cache write and the login alike. A
				// null message is shown as the text "null".
				eventsDispatcher.dispatchEvent { showInfoMessage(e.message.toString()) }
			} finally {
				// Runs after success, failure and exception alike, so progress is cleared and the
				// button is re-enabled every time.
				_inProgress.value = false
				(isLoginButtonEnabled as MutableLiveData<Boolean>).value = true
			}
		}
	}

	fun remindPassword(email: String) {
		viewModelScope.launch(Dispatchers.Main) {

			val result = remindPasswordUseCase.registerDevice(email)
			// Only SUCCESS is reported. Any other status shows nothing.
			if (result.status === UseCaseResult.Status.SUCCESS) {
				eventsDispatcher.dispatchEvent {
					val title = getApplication<Application>().getString(R.string.password_recovery)
					val message = getApplication<Application>().getString(R.string.password_sent_on_email, email)
					// The qualified call goes to the view model's two-argument showInfoMessage,
					// not the listener's one-argument method.
					this@AuthViewModel.showInfoMessage(title, message)
				}
			}

		}
	}

	fun setIsEurope(isEurope: Boolean) {
		// postValue updates the field asynchronously, while the preference and the params below
		// change at once.
		this.isEurope.postValue(isEurope)
		settingsNik.putBoolean("is_europe", isEurope)

		val eu = "eu.app.service.example"
		val ru = "ru.app.service.example"
		val serverUrl = if (isEurope) eu else ru
		val defaultPath = if (isEurope) "api/v9" else "api/v9"
		val defaultPort = if (isEurope) 22390 else 22390
		val connectionParams = ConnectionParams(serverUrl, defaultPath, defaultPort, false)

		netConnectionFactory.applyParams(connectionParams)
	}

	/**
	 * Receives the login and message events that the view model sends through eventsDispatcher.
	 */
	interface EventsListener {
		fun openChess()
		fun showInfoMessage(message: String)
	}

}
