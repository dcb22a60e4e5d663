/*
 * Page that edits the user's name. The shared registration view model is obtained in onCreateView
 * before the layout is inflated, so it is ready when onViewCreated binds viewModel.userName to the
 * name field, and the text typed there lands in the view model that every registration page reads.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ThirdEditFieldBinding
import app.livedata.bindEditText

class NameUserPageFragment : PageFragment() {

    private lateinit var viewBinding: ThirdEditFieldBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initViewModel()
        viewBinding = ThirdEditFieldBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds userName to the text field, scoped to this view.
        viewModel.userName.bindEditText(viewLifecycleOwner, viewBinding.textRegUserName)
    }
}
