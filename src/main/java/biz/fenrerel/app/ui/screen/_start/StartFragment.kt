/*
 * Acts as the start screen, with no content beyond a plain layout. Each time it resumes, it asks
 * StartViewModel to register the push token and to log in with a saved token. It then navigates to
 * the auth or chess screen, depending on which event the view model dispatches.
 */
package biz.fenrerel.app.ui.screen._start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import app.ui.binding.LinearLayoutBinding
import app.viewmodel.ViewModelFactory
import lifecycle.LifecycleListenerBinder
import lifecycle.mainExecutor

class StartFragment : BaseFragment(R.string.app_name) {
    private lateinit var viewModel: StartViewModel
    private lateinit var viewBinding: LinearLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory lambda runs only when ViewModelProvider has no StartViewModel stored for
        // this fragment, so the binder and the view model survive configuration changes together.
        val viewModelFactory = ViewModelFactory {
            val application = requireActivity().application
            val lifecycleListenerBinder = LifecycleListenerBinder<StartViewModel.StartEventDispatcher>(mainExecutor())
            StartViewModel(application, lifecycleListenerBinder)
        }
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(StartViewModel::class.java)
        // Passes the base fragment's dispatcher to the view model, which uses it for the message
        // after a successful login.
        viewModel.mainEventsDispatcher = mainEventsDispatcher
        // The listener is tied to viewLifecycleOwner, so the navigation callbacks follow this
        // view's lifecycle rather than the fragment's.
        viewModel.eventsDispatcher.observe(viewLifecycleOwner, object : StartViewModel.StartEventDispatcher {
            override fun navigateToAuth() {
                findNavController().safeNavigateWithArgs(StartFragmentDirections.actionStartFragmentToAuthFragment(), null)
            }

            override fun navigateToChess() {
                findNavController().safeNavigateWithArgs(StartFragmentDirections.actionStartFragmentToChessFragment(), null)
            }
        })
        viewBinding = LinearLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() { // на этом фрагменте при запуске выполняем авторизацию по сохраненному токен
        // и переход в меню номеров в случае удачи или переход на экран авторизации в случае неудачи
        viewModel.initFirebase()
        // Runs on every resume, not only the first, so coming back to this fragment repeats the
        // token check and the navigation.
        viewModel.authByToken()
        super.onResume()
    }
}
