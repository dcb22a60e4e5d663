/*
 * Decides where the app goes at launch. It refreshes authorization with a saved token, then uses
 * eventsDispatcher to ask the fragment for the chess screen on success or the auth screen
 * otherwise. It also fetches the Firebase messaging token and passes it to a use case. Both use
 * cases are injected in init before any method can run.
 */
package biz.fenrerel.app.ui.screen._start

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth.RefreshAuthUseCase
import app.di2.AppComponentProvider
import app.di2.ViewModelComponent
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import firebase.SetFirebaseTokenUseCase
import lifecycle.LifecycleListenerBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartViewModel(application: Application, val eventsDispatcher: LifecycleListenerBinder<StartViewModel.StartEventDispatcher>) :
    BaseFragmentViewModel(application) {
    interface StartEventDispatcher {
        fun navigateToAuth()
        fun navigateToChess()
    }

    /**
     * Set by inject(this) in init; not assigned anywhere else here.
     */
    lateinit var loginByTokenUseCase: RefreshAuthUseCase
    lateinit var setFirebaseTokenUseCase: SetFirebaseTokenUseCase

    /**
     * Injection happens here, so the lateinit use cases are set before any call. The application
     * must be an AppComponentProvider, or the cast throws.
     */
    init {
        ViewModelComponent.getComponent((application as AppComponentProvider).provideComponent())
            .inject(this)
    }

    fun authByToken() {
        // Runs in viewModelScope, so a refresh still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = loginByTokenUseCase.refreshAuth()
            // Success is judged only by data being non-null; any other details of a failed result
            // are ignored.
            if (result.data != null) { // авторизация по токену успешна - переходим в меню номеров
                // If mainEventsDispatcher is null, no message is shown but navigation still
                // happens; the message is dispatched before the navigation.
                mainEventsDispatcher?.dispatchEvent { showMessageWithTitle(result.data!!.userType, result.data!!.numCompany) }
                eventsDispatcher.dispatchEvent { navigateToChess() }
            } else { // авторизации нет - переходим на экран авторизации
                eventsDispatcher.dispatchEvent { navigateToAuth() }
            }
        }
    }

    fun initFirebase(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) return@OnCompleteListener
            val token = task.result
            setFirebaseTokenUseCase.invoke(token)
        })
    }
}
