/*
 * Shows the client list in a RecyclerView inside the FAB list layout and sends row clicks to the
 * view model. onCreateView builds the binding and the view model, and hands the view model the
 * fragment's event dispatcher. onViewCreated then creates the list adapter, observes the clients
 * LiveData and asks for the list. Each emitted list is wrapped into unchecked list items, and the
 * whole list is redrawn. A row click passes the clicked client's id to getClientById, so viewModel
 * must already be assigned by onCreateView when a click arrives.
 */
package biz.fenrerel.app.ui.screen.clients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FabListBinding
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen._adapters.ClientHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.clients.ClientEntity
import app.viewmodel.ViewModelFactory

class ClientsListFragment : BaseFragment(2132017317) {
    private lateinit var viewBinding: FabListBinding
    private lateinit var listAdapter: ScreenListAdapter
    private lateinit var viewModel: ClientsListViewModel
    private val viewHolder = ClientHVH().apply {
        setOnClickListener {
            // The cast holds because updateList stores each ClientEntity as the item's data.
            viewModel.getClientById((it as ClientEntity).id)
        }
    }

    private fun updateList(newEntityList: List<ClientEntity>) {
        val newItemsList = newEntityList.map {
            ScreenListAdapter.ListItem2(
                index = it.id,
                isChecked = false,
                data = it
            )
        }
        listAdapter.setItems(newItemsList)
        listAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FabListBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(this, ViewModelFactory {
            ClientsListViewModel(application = requireActivity().application)
        }).get(ClientsListViewModel::class.java)

        // Reassigned on each view creation so that navigation goes through this fragment's
        // dispatcher.
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarSelect.initCaption()

        topBarSelect.setupRightButton(
            hidden = false
        )

        viewBinding.recyclerView.let {
            listAdapter = ScreenListAdapter(
                context = requireContext(),
                creatorHVH = viewHolder
            )
            it.adapter = listAdapter
        }

        // Registered after listAdapter is assigned, because updateList uses it.
        viewModel.clientsListLiveData.observe(viewLifecycleOwner) {
            updateList(it)
        }

        viewBinding.fab.isVisible = true
        viewBinding.fab.setOnClickListener {
            // Do nothing
        }
        viewBinding.contentLayout.isVisible = false

        listAdapter.setCheckboxesVisible(false)

        viewModel.getClientsList()
    }
}
