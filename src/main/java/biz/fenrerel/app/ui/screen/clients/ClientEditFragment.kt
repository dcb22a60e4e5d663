/*
 * Shows a contact screen for a client. It binds a ContactScreen with localized strings and a
 * callback that turns call and message actions into calls on a fragment-scoped
 * ClientEditViewModel. The screen's pack is then handed to the ConsistView. The view model gets
 * the base fragment's event dispatcher when the view is created.
 */
package biz.fenrerel.app.ui.screen.clients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import biz.fenrerel.app.ui.screen._base.BaseFragment

import contacts.ContactScreen
import app.ui.binding.ConsistScrollBinding
import app.form.ContactElement
import app.localization.LocalizedStrings
import app.viewmodel.ViewModelFactory

class ClientEditFragment : BaseFragment(2132017317) {
    private lateinit var viewModel: ClientEditViewModel
    private lateinit var viewBinding: ConsistScrollBinding
    
    /**
     * The screen is held by the fragment rather than the view, so the same instance is bound again
     * each time onViewCreated runs.
     */
    private val screen = ContactScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ConsistScrollBinding.inflate(layoutInflater)

        // This provider is scoped to this fragment, so the view model lives only as long as the
        // fragment and is not shared with other screens.
        viewModel = ViewModelProvider(this, ViewModelFactory { ClientEditViewModel(requireActivity().application) })[ClientEditViewModel::class.java]
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarSelect.initCaption()

        topBarSelect.setupRightButton(false) {

        }

        // The call action passes its text straight on as the phone number. The message action
        // always sends the same fixed text.
        screen.bind(LocalizedStrings(requireContext()), object : ContactElement.ContactCallback {
            override fun call(text: String) {
                viewModel.call(text)
            }

            override fun sendMessage(phoneNumber: String) {
                viewModel.sendMessage(phoneNumber, "Hello!!!")
            }
        })
        // The pack is read after bind has run, so the view receives the elements bound above.
        viewBinding.consistView.setConsistPack(screen.pack)
    }
}
