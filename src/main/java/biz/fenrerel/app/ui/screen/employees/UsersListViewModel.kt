/*
 * Loads the company's users, sends invites and changes a user's access through injected use cases.
 * The list reaches the screen only through usersListLiveData. A finished invite reloads the list,
 * but an access change runs on the IO dispatcher and does not reload it.
 */
package biz.fenrerel.app.ui.screen.employees

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.company.CompanyUser
import biz.fenrerel.domain.requests.UserRequest
import app.usecase2.RemoteUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.invite.InviteUserUseCase
import userusecase.SetUserAccessUseCase

class UsersListViewModel(application: Application) : BaseFragmentViewModel(application) {

    private val usersListLiveData = MutableLiveData<List<CompanyUser>>()

    init {
        // Injection fills the lateinit use cases. Calling any method before this runs would throw.
        domainComponent.inject(this)
    }

    fun getUsersListLiveData() = usersListLiveData

    @Inject
    lateinit var inviteUserUseCase: InviteUserUseCase

    @Inject
    lateinit var getCompanyUsersUseCase: RemoteUserUseCase

    @Inject
    lateinit var setUserAccessUseCase: SetUserAccessUseCase

    fun getCompanyUsers() {
        // postValue can be called from any thread, so this works whichever thread the result
        // callback runs on.
        runProcess({ getCompanyUsersUseCase.fetchUser() }, { users, _ -> usersListLiveData.postValue(users) })
    }

    fun sendInviteToUser(email: String) {
        runProcess({ inviteUserUseCase.execute(email) }, { _, _ -> getCompanyUsers() })
    }

    fun setUserEnabled(userEnabled: UserRequest.UserEnabled) {
        // This is fire-and-forget: the result is not observed, and the list is not refreshed
        // afterwards.
        viewModelScope.launch(Dispatchers.IO) { setUserAccessUseCase.setAccess(userEnabled) }
    }
}
