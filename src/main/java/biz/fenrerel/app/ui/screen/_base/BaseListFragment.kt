/*
 * Base fragment for list screens of ITEM values: it builds a floating-action-button list layout,
 * fills a RecyclerView through ScreenListAdapter, and sends item clicks and the FAB to navigation
 * directions that subclasses supply. Subclasses set up in initialize, register their data observer
 * in addObserverToUpdateData and push results into updateData. getDataList runs on every onResume,
 * so the list is reloaded each time the screen comes back to the foreground. An optional overflow
 * menu switches the adapter into sorting or delete mode. The adapter exists only after
 * onViewCreated, so mode switches and updateData must not run before it.
 */
package biz.fenrerel.app.ui.screen._base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import biz.fenrerel.app.R
import app.ui.binding.ActionBarBinding
import app.ui.binding.FabListBinding
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.domain.entity.ListItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListFragment<ITEM: ListItem>(layoutId: Int): BaseFragment(layoutId) {

    abstract fun getEditNavDirection(_id: Int): NavDirections

    abstract fun getNewNavDirection(): NavDirections

    private lateinit var binding: FabListBinding
    private lateinit var bindingActionBar: ActionBarBinding
    private lateinit var itemsListAdapter: ScreenListAdapter
    /**
     * Built while this base class is constructed, so createViewHolderFactory runs before any
     * subclass property initializers and must not rely on them. A click on a ListItem opens its
     * edit screen by id; other clicked values are ignored.
     */
    private val itemViewHolderFactory: ListItemAdapter =
        createViewHolderFactory().apply {
            setOnClickListener { item ->
                if(item is ListItem) {
                    editItemObjectById(item.id)
                }
            }
        }

    private fun editItemObjectById(id: Int) {
        findNavController().navigate(getEditNavDirection(id))
    }

    abstract fun isOptionBar(): Boolean

    abstract fun createViewHolderFactory(): ListItemAdapter

    abstract fun addObserverToUpdateData()

    abstract fun getDataList()

    final override fun onResume() {
        super.onResume()
        getDataList()
    }

    abstract fun initialize()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, before the bindings exist.
        initialize()

        bindingActionBar = ActionBarBinding.inflate(layoutInflater)
        binding = FabListBinding.inflate(layoutInflater)
        return  binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the option bar, the top bar's menu button shows a popup whose entries turn on
        // sorting mode or delete mode.
        if(isOptionBar()) {
            topBarSelect.setMenuButton(null, { v ->
                PopupMenu(v.context, v).apply {
                    menuInflater.inflate(R.menu.menu_list, menu)
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.menu_roomlist_sort -> {
                                setSortingMode(true)
                            }

                            R.id.menu_roomlist_del -> {
                                setDelMode(true)
                            }

                            else -> {
                                false
                            }
                        }
                        // The popup listener returns this false for every entry; the value of the
                        // when above is not used.
                        false
                    }
                    show()
                }
            })
            // This action bar view is the one setSortingMode shows and hides.
            topBarSelect.actionView = bindingActionBar.root

        } else {
            topBarSelect.setMenuButton(null, null)
        }

        topBarSelect.initCaption()

        itemsListAdapter = ScreenListAdapter(requireContext(), itemViewHolderFactory)

        view.findViewById<RecyclerView>(R.id.fab_recycler_view).apply {
            adapter = itemsListAdapter
            itemsListAdapter.getItemTouchHelper().attachToRecyclerView(this)
        }

        // Delete mode starts off. This call must follow the adapter's creation because setDelMode
        // calls into the adapter.
        setDelMode(false)
        itemsListAdapter.bindCheckBox(binding.checkBox)

        view.findViewById<FloatingActionButton>(R.id.fab).apply {
            visibility = View.VISIBLE
            setOnClickListener { findNavController().navigate(getNewNavDirection()) }
        }

        // Registered last, so data delivered to updateData finds the adapter already attached.
        addObserverToUpdateData()
    }

    private fun setSortingMode(_enabled: Boolean) {
        with (topBarSelect) {
            when(_enabled) {
                true -> showActionView()
                false -> hideActionView()
            }
        }
        itemsListAdapter.setNotchVisible(_enabled)
    }

    private fun setDelMode(_enabled: Boolean) {
        when(_enabled) {
            true -> {
                binding.contentLayout.visibility = View.VISIBLE
                itemsListAdapter.setCheckboxesVisible(true)
                binding.iconImage.setOnClickListener { }
            }

            false -> {
                binding.contentLayout.visibility = View.GONE
                itemsListAdapter.setCheckboxesVisible(false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun updateData(list: List<ITEM>) {
        // Every call replaces the whole list, wrapping each item with its id, false and the item
        // itself, then redraws all rows.
        itemsListAdapter.setItems(list.map { ScreenListAdapter.ListItem2(it.id, false, it) })
        itemsListAdapter.notifyDataSetChanged()
    }

}
