/*
 * Picks the first screen at startup. Injection fills the login use case, then authByToken runs it
 * on the main dispatcher. Depending on whether it returned data, it sends navigation events to the
 * main dispatcher and this screen's dispatcher, or to the auth screen.
 */
package biz.fenrerel.app.ui.screen.start

import android.app.Application
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.di.AppWithFacade
import biz.fenrerel.app.di.Injector
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import usecase.LoginByTokenUseCase
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartViewModel(application: Application, val eventsDispatcher: EventsDispatcher<StartEventDispatcher>) : BaseFragmentViewModel(application) {
    @field:Inject
    lateinit var loginByTokenUseCase: LoginByTokenUseCase

    init {
        // Injection runs in init, so loginByTokenUseCase is set before authByToken can use it; the
        // cast throws if the application is not an AppWithFacade.
        Injector.with((getApplication<Application>() as AppWithFacade).facade()).inject(this)
    }

    fun authByToken() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = loginByTokenUseCase.execute()
            if (result.data != null){
                // On success two events go out: the main dispatcher, skipped when null, gets the
                // user type and company number, then this screen is told to open chess.
                mainEventsDispatcher?.dispatchEvent {
                    navigateToMain(result.data!!.userType, result.data!!.numCompany)
                }
                eventsDispatcher.dispatchEvent {
                    navigateToChess()
                }
            }else{
                eventsDispatcher.dispatchEvent {
                    navigateToAuth()
                }
            }
        }
    }

    interface StartEventDispatcher {
        fun navigateToAuth()
        fun navigateToChess()
    }
}
