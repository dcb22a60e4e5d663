/*
 * Shows RensaLia records on the shared list screen, backed by RensaLiaViewModel. initialize must
 * run before the other hooks, since they all use the lateinit viewModel. getDataList only starts a
 * load; the list comes back through the observer that addObserverToUpdateData registers.
 */
package biz.fenrerel.app.ui.screen.booking_source

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.app.ui.screen._base.BaseListFragment
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking_source.RensaLia

class RensaLiaListFragment : BaseListFragment<RensaLia> (R.string.nav_booking_sources) {

    private lateinit var viewModel: RensaLiaViewModel

    override fun initialize() {
        // The factory lambda runs only when this fragment has no RensaLiaViewModel yet, but the
        // dispatcher is reassigned on every call.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            RensaLiaViewModel(requireActivity().application)
        })[RensaLiaViewModel::class.java].apply {
            mainEventsDispatcher = this@RensaLiaListFragment.mainEventsDispatcher
        }
    }
    override fun createViewHolderFactory(): ListItemAdapter = RensaLiaHVH()
    override fun isOptionBar(): Boolean = false

    override fun getNewNavDirection(): NavDirections =
        RensaLiaListFragmentDirections.actionRensaLiaListFragmentToRensaLiaEditFragment()
    override fun getEditNavDirection(idObject: Int): NavDirections =
        RensaLiaListFragmentDirections.actionRensaLiaListFragmentToRensaLiaEditFragment(idObject)


    override fun addObserverToUpdateData(){
        viewModel.rensaLiaListLiveData.observe{
            // Stored in the shared DataLists.bookingSources before the screen refreshes, so other
            // code reading it gets the latest loaded list.
            DataLists.bookingSources = it
            updateData(it)
        }
    }

    override fun getDataList() = viewModel.getDataList()
}
