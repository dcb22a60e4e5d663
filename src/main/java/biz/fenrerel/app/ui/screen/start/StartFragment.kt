/*
 * Acts as the entry screen that decides where the user goes first. onCreateView builds
 * StartViewModel with its own events dispatcher and the fragment's mainEventsDispatcher, then
 * inflates the layout. onViewCreated binds navigation handlers to the view lifecycle before
 * starting token sign-in, whose outcome picks the auth or chess screen.
 */
package biz.fenrerel.app.ui.screen.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import biz.fenrerel.app.ui.screen._base.BaseFragment
import databinding.FragmentStartBinding
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import s7.a_2
import t7.e_2

class StartFragment : BaseFragment() {
    
    private lateinit var viewModel: StartViewModel
    
    private lateinit var viewBinding: FragmentStartBinding
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        // The lambda given to a_2 builds the view model and hands it this fragment's
        // mainEventsDispatcher.
        viewModel = ViewModelProvider(this, a_2 {
            StartViewModel(
                requireActivity().application,
                EventsDispatcher<StartViewModel.StartEventDispatcher>(e_2.b())
            ).apply {
                mainEventsDispatcher = this@StartFragment.mainEventsDispatcher
            }
        }).get(StartViewModel::class.java)
        
        viewBinding = FragmentStartBinding.inflate(layoutInflater)
        return viewBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Bound to viewLifecycleOwner so the listener goes away with the fragment's view, not the
        // fragment.
        viewModel.eventsDispatcher.bind(viewLifecycleOwner,
            object : StartViewModel.StartEventDispatcher {
                override fun navigateToAuth() {
                    findNavController()
                        .navigate(StartFragmentDirections.actionStartFragmentToAuthFragment())
                }
                
                override fun navigateToChess() {
                    findNavController()
                        .navigate(StartFragmentDirections.actionStartFragmentToChessFragment())
                }
            })
        
        // Called only after the listener is bound, so the navigation events it raises have a
        // receiver.
        viewModel.authByToken()
        
    }
    
}
