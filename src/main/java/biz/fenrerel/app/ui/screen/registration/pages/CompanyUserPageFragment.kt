/*
 * Page that edits the company name. It obtains the shared registration view model before inflating
 * its layout, and once the view exists it ties viewModel.companyName to the layout's text field,
 * so the entered name goes into the view model shared by all registration pages.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SecondEditFieldBinding
import app.livedata.bindEditText

class CompanyUserPageFragment : PageFragment() {

    private lateinit var viewBinding: SecondEditFieldBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        viewBinding = SecondEditFieldBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds companyName to the text field, scoped to this view.
        viewModel.companyName.bindEditText(viewLifecycleOwner, viewBinding.textNameCompany)
    }
}
