/*
 * Page that edits the login value. initViewModel supplies the shared registration view model
 * before inflation, and onViewCreated binds viewModel.login to the email text field.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EditFieldBinding
import app.livedata.bindEditText

class EmailUserPageFragment : PageFragment() {

    private lateinit var viewBinding: EditFieldBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        viewBinding = EditFieldBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner so that the binding ends with this view rather than with the
        // fragment.
        viewModel.login.bindEditText(viewLifecycleOwner, viewBinding.textSettingsEmail)
    }
}
