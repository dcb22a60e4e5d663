/*
 * Runs the login screen. A view model built through a factory holds the login, password,
 * password-visibility and region state, and the fragment binds those live values to the form
 * fields and to the login button's enabled state. Clicks call into the view model, which reports
 * back through the events listener by showing a message dialog or moving to the chess screen. The
 * view model must be created and wired before the bindings below, since each of them reads it.
 */
package biz.fenrerel.app.ui.screen.auth

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.livedata.bindEditText
import app.livedata.bindEnabled
import app.ui.binding.FormScrollBinding
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.screen._base.BaseFragment
import app.net.ConnectionParams
import lifecycle.LifecycleListenerBinder
import lifecycle.mainExecutor

class AuthFragment: BaseFragment(2132017158), AuthViewModel.EventsListener {

    private lateinit var binding: FormScrollBinding
    private lateinit var viewModel: AuthViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        topBarSelect.hide()

        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory {
                AuthViewModel(requireActivity().application, LifecycleListenerBinder(mainExecutor()))
            }
        )[AuthViewModel::class.java]
        viewModel.mainEventsDispatcher = mainEventsDispatcher
        // Registers this fragment as the listener, so view-model events end up in showInfoMessage
        // or openChess.
        viewModel.eventsDispatcher.observe(this, this)

        binding = FormScrollBinding.inflate(layoutInflater)
        viewModel.login.bindEditText(viewLifecycleOwner, binding.editAuthLogin)
        viewModel.password.bindEditText(viewLifecycleOwner, binding.editAuthPass)
        viewModel.isLoginButtonEnabled.bindEnabled(viewLifecycleOwner, binding.butAuthLogin)

        binding.butAuthLogin.setOnClickListener {
            viewModel.onLoginPressed()
        }
        binding.avatarImage.setOnClickListener {
            // Flips the stored flag and picks the input type to match: going from shown to hidden
            // uses the masked password variation, and going from hidden to shown uses the
            // visible-password variation. The icon then follows the new flag.
            val isShownPassword = if(viewModel.isShownPassword) {
                viewModel.isShownPassword = false
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                viewModel.isShownPassword = true
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            binding.editAuthPass.inputType = isShownPassword
            binding.avatarImage.setImageResource(if(viewModel.isShownPassword) 2131231125 else 2131231124)
        }
        binding.footerText.setOnClickListener {
            sendPassToEmail()
        }
        // a long press toggles the hidden "Europe" checkbox
        binding.titleText.setOnLongClickListener {
            if( binding.chkIsEurope.isVisible) binding.chkIsEurope.isGone = true else binding.chkIsEurope.isVisible = true
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        binding.spinHostServers.apply {
            // If the view model gives no server list, the adapter setup is skipped and the elvis
            // branch hides the spinner; a list makes it visible.
            viewModel.serverAddresses.get()?.also {
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, it)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The cast requires every item in the list to be a ConnectionParams; the
                        // chosen item becomes the forced base host.
                        val cp = binding.spinHostServers.adapter.getItem(position) as ConnectionParams
                        viewModel.setForceBaseHost(cp)
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }?.let {isVisible = true} ?: also { isGone = true }
        }
        binding.chkIsEurope.apply {
            setOnCheckedChangeListener { notUsedView, b -> viewModel.setIsEurope(b) }
            // The change listener is already attached, so setting isChecked here or in the
            // observer also calls setIsEurope with the same value.
            isChecked = viewModel.isEurope.value
            viewModel.isEurope.observe {
                isChecked = it
                // A false value leaves visibility alone, so only true brings the box back into
                // view after a long press hid it.
                if(it) visibility = View.VISIBLE
            }
        }

        binding.secondButton.setOnClickListener {
            findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToRegistrationFragment())
        }
        return binding.root
    }

    /**
     * Reads the login field when clicked and asks for confirmation first. Only the positive button
     * sends the reminder for that username, and back or an outside tap cannot close the dialog.
     */
    private fun sendPassToEmail() {
        val username = binding.editAuthLogin.text.toString()
        val message = getString(2132017655, username)
        AlertDialog.Builder(activity).apply {
            setTitle(2132017621)
            setMessage(message)
            setCancelable(false)
            setNegativeButton(2132017283) { dialog, _ -> dialog.cancel() }
            setPositiveButton("OK") { _, _ -> viewModel.remindPassword(username) }
        }.create().show()
    }

    override fun showInfoMessage(message: String) {
        AlertDialog.Builder(activity).apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton("OK") { _, _ -> }
        }.create().show()
    }

    /**
     * Called by the view model through the events listener once login succeeds on its side.
     */
    override fun openChess() {
        findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToChessFragment())
    }
}
