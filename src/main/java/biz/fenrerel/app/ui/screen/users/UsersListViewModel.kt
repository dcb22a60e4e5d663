/*
 * Loads the company's users through an injected use case and publishes them on a LiveData, and
 * forwards invite and enable/disable requests to their own use cases, each in a coroutine on the
 * main dispatcher tied to the ViewModel's lifetime. The three lateinit use cases are filled by the
 * injector in init, so they are set before any public method can touch them.
 */
package biz.fenrerel.app.ui.screen.users

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.company.CompanyUser
import biz.fenrerel.domain.requests.UserRequest
import companyusers.GetCompanyUsersUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usermanagement.InviteUserUseCase
import usermanagement.SetUserAccessUseCase

class UsersListViewModel(application: Application) : BaseFragmentViewModel(application) {

    @Inject
    lateinit var getCompanyUsersUseCase: GetCompanyUsersUseCase

    @Inject
    lateinit var inviteUserUseCase: InviteUserUseCase

    @Inject
    lateinit var setUserAccessUseCase: SetUserAccessUseCase

    /**
     * Holds the last loaded list; observers get no value until a fetch returns data.
     */
    val usersListLiveData = MutableLiveData<List<CompanyUser>>()

    init {
        getDomainComponent().inject(this)
    }

    fun getCompanyUsers() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = getCompanyUsersUseCase.execute()
            // A null data skips the update, so the list is only published when
            // data is present.
            result.data?.let { usersListLiveData.value = it }
        }
    }

    fun sendInviteToUser(email: String) {
        viewModelScope.launch(Dispatchers.Main) {
            inviteUserUseCase.execute(email)
        }
    }

    fun setUserEnabled(userEnabled: UserRequest.UserEnabled) {
        viewModelScope.launch(Dispatchers.Main) {
            setUserAccessUseCase.execute(userEnabled)
        }
    }
}
