/*
 * Shows the list of rent objects and lets the user open, add, delete or reorder them. The view
 * model is created in onCreateView, and the list is reloaded on every resume. Loaded items come
 * back through rentObjectListLiveData into ScreenListAdapter. A popup menu switches the screen
 * into delete mode, with checkboxes and a delete icon, or into sorting mode, with drag notches and
 * an accept button. Taps on an item and on the add button both navigate to the edit screen through
 * RentObjectListFragmentDirections.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ActionBarBinding
import app.ui.binding.FabListBinding
import app.viewmodel.ViewModelFactory

import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen._adapters.RoomsHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.rent_objects.RentObject

import com.google.android.material.floatingactionbutton.FloatingActionButton

class RentObjectListFragment : BaseFragment(2132017658) {

    private lateinit var viewModel: RentObjectListViewModel
    private lateinit var bindingActionBar: ActionBarBinding
    private lateinit var binding: FabListBinding
    private lateinit var rentObjectListAdapter: ScreenListAdapter
    /**
     * Created with the fragment, so the click handler exists before the adapter is built from it;
     * each clicked item is cast to RentObject and opened by id.
     */
    private val roomsHVH = RoomsHVH().apply { setOnClickListener { editRentObjectById((it as RentObject).id) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModelProvider returns the same instance for this fragment while it lives; the
        // factory lambda only runs when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { RentObjectListViewModel(requireActivity().application) })
            .get(RentObjectListViewModel::class.java)
        viewModel.mainEventsDispatcher = mainEventsDispatcher
        // This binding is not part of the returned layout; onViewCreated installs it as the top
        // bar's action view.
        bindingActionBar = ActionBarBinding.inflate(layoutInflater)
        binding = FabListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes the list reflect changes made on the edit screen; results
        // arrive through the observer in onViewCreated.
        viewModel.getRentObjects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listener = { v: View ->
            PopupMenu(v.context, v).apply {
                menuInflater.inflate(2131689476, menu)
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.icon_del) setDelMode(true)
                    else if (it.itemId == R.id.icon_sort) setSortingMode(true)
                    // Returning false reports the menu click as not consumed.
                    false
                }
            }.show()
        }
        topBarSelect.setMenuButton(null, listener)
        topBarSelect.initCaption()
        topBarSelect.actionView = bindingActionBar.root
        // The adapter's current order is handed to the view model before sorting mode is left.
        bindingActionBar.iconAccept.setOnClickListener {
            viewModel.sortingRentObjects(rentObjectListAdapter.getSortingInfo())
            setSortingMode(false)
        }

        // The adapter must exist before setDelMode, bindCheckBox and the list observer use it, or
        // the lateinit access throws.
        rentObjectListAdapter = ScreenListAdapter(requireContext(), roomsHVH)
        view.findViewById<RecyclerView>(R.id.fab_recycler_view).apply {
            adapter = rentObjectListAdapter
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
            viewModel.rentObjectListLiveData.observe(viewLifecycleOwner) { updateData(it) }
            rentObjectListAdapter.getItemTouchHelper().attachToRecyclerView(this)
        }
        // The screen always starts in normal mode, with the delete bar hidden and no checkboxes.
        setDelMode(false)
        rentObjectListAdapter.bindCheckBox(binding.checkBox)
        view.findViewById<FloatingActionButton>(R.id.fab).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The add button opens the editor with -1 as the id instead of a listed object's
                // id.
                this@RentObjectListFragment.findNavController().navigate(RentObjectListFragmentDirections.actionRentObjectListFragmentToRentObjectEditFragment(-1))
            }
        }
    }

    private fun editRentObjectById(idRentObject: Int) {
        findNavController().navigate(RentObjectListFragmentDirections.actionRentObjectListFragmentToRentObjectEditFragment(idRentObject))
    }

    private fun setDelMode(delMode: Boolean) {
        if (delMode) {
            binding.contentLayout.visibility = View.VISIBLE
            rentObjectListAdapter.setCheckboxesVisible(true)
            binding.iconImage.setOnClickListener {
                // Checked items that are not RentObject are dropped before deletion.
                viewModel.delRentObjects(rentObjectListAdapter.getCheckedItems().filterIsInstance<RentObject>())
            }
        } else {
            binding.contentLayout.visibility = View.GONE
            // Leaving delete mode keeps the old delete click listener; it is only reachable while
            // the content layout is visible.
            rentObjectListAdapter.setCheckboxesVisible(false)
        }
    }

    private fun setSortingMode(sorting: Boolean) {
        if (sorting) topBarSelect.showActionView() else topBarSelect.hideActionView()
        rentObjectListAdapter.setNotchVisible(sorting)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(list: List<RentObject>) {
        // Each object becomes an unchecked ListItem2 keyed by its id, and the whole list is
        // rebound at once, hence the lint suppression.
        rentObjectListAdapter.setItems(list.map { ScreenListAdapter.ListItem2(it.id, false, it) })
        rentObjectListAdapter.notifyDataSetChanged()
    }
}
