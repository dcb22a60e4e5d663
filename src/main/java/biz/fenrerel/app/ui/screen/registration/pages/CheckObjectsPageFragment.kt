/*
 * Shows the shared registration objects through ObjectTypeAdapter and asks the view model to load
 * them. onViewCreated registers the observer before calling getRegistrationObject, so a result
 * delivered through that call reaches this page's list.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.RecyclerListBinding
import app.forms.ObjectTypeAdapter
import biz.fenrerel.domain.entity.reg.RegistrationObject

class CheckObjectsPageFragment : PageFragment() {

    private lateinit var viewBinding: RecyclerListBinding
    /**
     * Kept as a field so that the same lambda instance can be unregistered when the view is
     * recreated.
     */
    private lateinit var observerObjectTypes: (List<RegistrationObject>?) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initViewModel()
        viewBinding = RecyclerListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recObjectTypes = viewBinding.recObjectTypes.apply {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Removes the observer left from an earlier view so that the old lambda cannot keep
        // writing to a discarded RecyclerView.
        if (::observerObjectTypes.isInitialized) {
            viewModel.registrationObjectsLiveData.removeObserver(observerObjectTypes)
        }
        // Captures this view's RecyclerView. Every non-null list gets a new adapter, and null is
        // ignored.
        observerObjectTypes = { list ->
            list?.let { rentObjects ->
                recObjectTypes.adapter = ObjectTypeAdapter(rentObjects)
            }
        }
        viewModel.registrationObjectsLiveData.observe(observerObjectTypes)

        // Called after observe so that the loaded list is delivered to the observer above.
        viewModel.getRegistrationObject()
    }
}
