/*
 * Shows the counter list screen. onCreateView inflates the binding and gets a
 * CounterListViewModel, and onViewCreated attaches a ScreenListAdapter to the recycler view,
 * observes the view model's list and then asks it to load. Each list it emits is wrapped into
 * adapter items and fully redrawn, and the floating button opens the counter edit screen.
 */
package biz.fenrerel.app.ui.screen.counters

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.FabListBinding
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen._adapters.CounterDataHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.meter.CounterData

class CounterListFragment : BaseFragment(2132017171) {
    private lateinit var viewBinding: FabListBinding
    private lateinit var viewModel: CounterListViewModel
    private lateinit var listAdapter: ScreenListAdapter
    private val counterDataHVH = CounterDataHVH().apply {
        setOnClickListener { }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList(list: List<CounterData>) {
        // Each counter becomes an item keyed by its id with the flag false, so an empty list
        // passes no items to the adapter.
        val items = list.map { ScreenListAdapter.ListItem2(it.id, false, it) }
        listAdapter.setItems(items)
        // The whole list is redrawn on every emission because no per-item change is worked out.
        listAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FabListBinding.inflate(layoutInflater)
        // The factory builds the view model with the application, and ViewModelProvider scoped to
        // this fragment returns the same instance while the fragment's store lives.
        viewModel = ViewModelProvider(this, ViewModelFactory { CounterListViewModel(requireActivity().application) })[CounterListViewModel::class.java]
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarSelect.setupRightButton(null, null)
        topBarSelect.initCaption()
        // The adapter is made only once the view exists, so updateList can only run after this
        // line, which the observer below ensures.
        listAdapter = ScreenListAdapter(requireContext(), counterDataHVH)

        viewBinding.recyclerView.run {
            adapter = listAdapter
        }
        // Scoping to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.countersListLiveData.observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewBinding.fab.run {
            isVisible = true
            setOnClickListener { findNavController().navigate(CounterListFragmentDirections.actionCounterListFragmentToCounterEditFragment()) }
        }
        viewBinding.contentLayout.isVisible = false
        listAdapter.setCheckboxesVisible(false)
        // Loading starts last, after the observer is in place, so the posted list reaches the
        // adapter that now exists.
        viewModel.getCountersList()
    }

}
