/*
 * Loads and saves the user profile through injected use cases and exposes the loaded profile as
 * observable state that starts as null. getProfile runs the get use case through the base class's
 * runProcess and publishes the result. setProfile sends a new name on a background coroutine and
 * publishes nothing back.
 */
package biz.fenrerel.app.ui.screen.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.user.UserProfile
import biz.fenrerel.domain.requests.UserRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import usecase.GetProfileUseCase
import usecase.SetProfileUseCase

class UserProfileViewModel(application: Application) : BaseFragmentViewModel(application) {

    private val _userProfileLiveData = MutableValueSource<UserProfile?>(null)
    val userProfileLiveData: LiveDataWrapper<UserProfile?> = _userProfileLiveData

    init {
        // Fills the lateinit use-case fields declared below; having no initializers, they are not
        // reset after this block runs.
        domainComponent.inject(this)
    }

    @Inject
    lateinit var getProfileUseCase: GetProfileUseCase

    @Inject
    lateinit var setProfileUseCase: SetProfileUseCase

    fun getProfile() {
        runProcess({
            getProfileUseCase.execute()
        }, { v, _ ->
            _userProfileLiveData.value = v
        })
    }

    fun setProfile(name: String) {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.Default) {
            setProfileUseCase.execute(UserRequest.Profile(name))
        }
    }

}
