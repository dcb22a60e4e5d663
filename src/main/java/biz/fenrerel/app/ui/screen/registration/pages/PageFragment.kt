/*
 * Base for the registration pages. It gives each page the RegistrationViewModel held by the
 * hosting activity and offers dialog and toast helpers. Subclasses call initViewModel in
 * onCreateView before touching viewModel, because the field is lateinit and reading it earlier
 * throws. inputText opens an editable dialog whose OK button copies the entered text back into a
 * given TextView.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen.registration.RegistrationViewModel
import lifecycle.LifecycleListenerBinder
import lifecycle.mainExecutor
import app.viewmodel.ViewModelFactory

open class PageFragment : BaseFragment(2132017654) {

    lateinit var viewModel: RegistrationViewModel

    private fun hideSoftKeyboard(edtText: EditText) {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    // The view model is shared by all registration pages through the hosting activity
    protected fun initViewModel() {
        // The factory lambda runs only when the activity holds no RegistrationViewModel yet; later
        // calls from other pages receive that same instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory {
                val app = requireActivity().application
                val listener = LifecycleListenerBinder<RegistrationViewModel.EventsListener>(mainExecutor())
                RegistrationViewModel(app, listener)
            }).get(RegistrationViewModel::class.java)
        // Assigned on every call, so the shared view model uses the dispatcher of whichever page
        // initialised it most recently.
        viewModel.mainEventsDispatcher = this.mainEventsDispatcher
    }

    protected fun inputText(title: String?, hintRes: Int, view: TextView, inputType: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        val input = EditText(requireContext()).apply {
            setInputType(inputType)
        }
        builder.setView(input)
        input.setHint(hintRes)
        // Prefilled with the target view's current text so that editing starts from the existing
        // value.
        input.setText(view.text)
        input.isFocusable = true

        builder.setPositiveButton("OK"
        ) { dialog, p1 ->
            view.text = input.text
            hideSoftKeyboard(input)
        }

        builder.setNegativeButton(getString(2132017163)) { dialog, which ->
            hideSoftKeyboard(input)
            dialog.cancel()
        }

        val dialog = builder.create()
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    protected fun showToast(message: String, duration: Int) {
        Toast.makeText(requireContext(), message, duration).show()
    }
}
