/*
 * Displays the shared registration objects as a divided list whose rows come from
 * ObjectAmountAdapter. onCreateView fetches the view model and inflates the layout. onViewCreated
 * then sets up the RecyclerView and registers a list observer. onDetach unregisters that observer.
 * The adapter is created only by the observer, so the list stays empty until the view model emits
 * a non-null list.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SecondRecyclerListBinding
import biz.fenrerel.consistview.adapters.ObjectAmountAdapter
import biz.fenrerel.domain.entity.reg.RegistrationObject

class AmountObjectsPageFragment : PageFragment() {

    private lateinit var viewBinding: SecondRecyclerListBinding
    private lateinit var recRegObjects: RecyclerView

    /**
     * Stored in a field so that the exact lambda instance passed to observe can later be passed to
     * removeObserver; a fresh lambda would not match it.
     */
    private lateinit var observerRentObjects: (List<RegistrationObject>?) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        viewBinding = SecondRecyclerListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDetach() {
        viewModel.registrationObjectsLiveData.removeObserver(observerRentObjects)
        super.onDetach()
    }

    /**
     * Rebinds every row on resume. Nothing is rebound until the observer has set an adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        (recRegObjects.adapter as? ObjectAmountAdapter)?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recRegObjects = viewBinding.recObjectAmount.apply {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // When the view is recreated, the earlier observer is removed before a new one is built.
        // This stops it from setting adapters on a RecyclerView that is no longer shown.
        if (::observerRentObjects.isInitialized) {
            viewModel.registrationObjectsLiveData.removeObserver(observerRentObjects)
        }
        observerRentObjects = { rentObjectList ->
            rentObjectList?.let {
                // Each non-null emission replaces the adapter with a new one built from that list,
                // while a null emission keeps the current adapter.
                recRegObjects.adapter = ObjectAmountAdapter(requireContext(), it)
            }
        }
        viewModel.registrationObjectsLiveData.observe(observerRentObjects)
    }
}
