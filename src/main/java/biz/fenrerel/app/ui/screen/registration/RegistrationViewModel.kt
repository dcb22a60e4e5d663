/*
 * Backs the registration screen. It keeps the form input as observable values, loads the
 * selectable object types and the companies linked to the entered login, and submits either a
 * new-company registration or a registration that joins an invited company. Both submissions run
 * through runProcess. On success, setAuthData applies the returned token and then openChess is
 * dispatched to the screen's listener. The injected use cases are filled in during init, before
 * any method can be called.
 */
package biz.fenrerel.app.ui.screen.registration

import firebase.GetFirebaseTokenUseCase
import app.rentobjects.GetJoinedCompaniesUseCase
import app.rentobjects.GetRentObjectsTypesUseCase
import app.net.ServerRequestSender
import auth.RegisterAndJoinCompanyUseCase
import auth.RegisterUserUseCase
import app.livedata.MutableValueSource
import lifecycle.LifecycleListenerBinder
import app.auth.SetAuthTokenUseCase
import android.app.Application
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.data.network.dto.toRequest
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.auth.JoinCompany
import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.requests.UserRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel(
    application: Application,
    val eventsDispatcher: LifecycleListenerBinder<RegistrationViewModel.EventsListener>
) : BaseFragmentViewModel(application) {

    interface EventsListener {
        fun openChess()
    }

    init {
        domainComponent.inject(this)
    }

    @Inject
    lateinit var registrationUseCase: RegisterUserUseCase
    @Inject
    lateinit var getFirebaseTokenUseCase: GetFirebaseTokenUseCase
    @Inject
    lateinit var registrationToCompanyUseCase: RegisterAndJoinCompanyUseCase
    @Inject
    lateinit var getRentObjectsTypesUseCase: GetRentObjectsTypesUseCase
    @Inject
    lateinit var setAuthTokenUseCase: SetAuthTokenUseCase
    @Inject
    lateinit var getJoinedCompaniesUseCase: GetJoinedCompaniesUseCase

    /**
     * Only getRegistrationObject assigns this, so reading it before that load completes throws.
     */
    lateinit var registrationObjects: List<RegistrationObject>

    val registrationObjectsLiveData = MutableValueSource<List<RegistrationObject>?>(null)
    val joinCompanies = MutableValueSource<List<JoinCompany>?>(null)

    @Inject
    lateinit var netConnectionFactory: ServerRequestSender

    val login = MutableValueSource<String>("")
    val userName = MutableValueSource<String>("")
    val companyName = MutableValueSource<String>("")
    val idInvitation = MutableValueSource<Int?>(null)
    var isCreateNewCompany: Boolean = true
    /**
     * Sends the current login value, and whatever list comes back replaces joinCompanies.
     */
    fun getJoinCompanies() {
        runProcess(
            processStart = { getJoinedCompaniesUseCase(UserRequest.JoinCompanies(user_email = login.value)) },
            processFinish = { result: List<JoinCompany>, _, ->
                joinCompanies.value = result
            })
    }

    /**
     * The token is persisted in a coroutine, but the X-App-Token header is set right away, so
     * requests sent straight after this already carry the token even if persisting has not
     * finished.
     */
    private fun setAuthData(result: AuthResult) {
        viewModelScope.launch {
            setAuthTokenUseCase.setAuthToken(result.token)
        }
        mainEventsDispatcher?.dispatchEvent {
            showMessageWithTitle(
                result.userType,
                result.numCompany
            )
        }
        netConnectionFactory.headers["X-App-Token"] = result.token
    }

    fun getRegistrationObject() {
        // This runs on the IO dispatcher, so the list is handed over with postValue instead of a
        // direct assignment.
        viewModelScope.launch(Dispatchers.IO) {
            registrationObjects = getRentObjectsTypesUseCase()
            registrationObjectsLiveData.postValue(registrationObjects)
        }
    }

    fun regAndJoinToCompany() {
        // idInvitation.value is force-unwrapped, so an invitation must be chosen before this is
        // called, or it throws. The login is trimmed before sending.
        runProcess(processStart = {
            registrationToCompanyUseCase.registerAndJoinCompany(
                UserRequest.RegAndJoinCompany(
                    login = login.value.trim(),
                    nameUser = userName.value,
                    idInvitation = idInvitation.value!!,
                    ""
                )
            )
        }, processFinish = { result, _ ->
            setAuthData(result)
            eventsDispatcher.dispatchEvent {
                openChess()
            }

        })
    }

    /**
     * This depends on getRegistrationObject having posted a list; with a null value the
     * force-unwrap throws before any request is sent.
     */
    fun registration() {
        val list: List<RegistrationObject> = registrationObjectsLiveData.value!!
        var rooms = ""
        list.forEach {
            if (it.isChecked) {
                if (rooms.isNotEmpty()) {
                    rooms += ","
                }
                rooms += "{\"name\": \"${it.name}\", \"amount\": ${it.count}}"
            }
        }
        // An empty Firebase token is replaced with null, while a missing one stays null. Only
        // checked objects are converted into regObjects; for example, if two of three are checked,
        // two entries are sent.
        runProcess(processStart = {
            var token: String? = getFirebaseTokenUseCase.getFirebaseToken().data as String?
            if (token?.isEmpty() == true) {
                token = null
            }
            val registration = UserRequest.Registration(
                login = login.value.trim(),
                nameUser = userName.value,
                nameCompany = companyName.value,
                regObjects = list.filter { it.isChecked }.map { it.toRequest() },
                firebase_token = token
            )
            registrationUseCase.registerUser(
                registration
            )
        }, processFinish = { result, _ ->
            setAuthData(result)
            eventsDispatcher.dispatchEvent {
                openChess()
            }
        })
    }

}
