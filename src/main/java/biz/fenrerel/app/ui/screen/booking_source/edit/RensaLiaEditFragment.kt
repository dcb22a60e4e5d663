/*
 * Edits the name of one RensaLia in a one-field form and saves it through RensaLiaViewModel.
 * onCreateView runs first: it creates the view model, gives it the fragment's mainEventsDispatcher
 * and inflates the layout. onViewCreated then binds the top bar's right button to saveObject,
 * picks the RensaLia from the arguments and builds consistPack for the ConsistView. On save, the
 * typed name is paired with the original id.
 */
package biz.fenrerel.app.ui.screen.booking_source.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.app.ui.screen.booking_source.RensaLiaViewModel
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking_source.RensaLia
import consistcard.EditBox
import app.ui.binding.ConsistScrollBinding
import app.element.ElementId
import app.events.EventType
import app.viewmodel.ViewModelFactory

// the constructor argument is a string resource id
class RensaLiaEditFragment: BaseFragment(2132017284) {

    private lateinit var consistPack: AndroidConsistPack
    private lateinit var conRentalCard: ConsistView
    private lateinit var rensaLia: RensaLia
    private lateinit var viewModel: RensaLiaViewModel
    private lateinit var viewBinding: ConsistScrollBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before consistPack and rensaLia are initialized. A tap can only
        // arrive after onViewCreated returns, and by then both are set.
        topBarSelect.setupRightButton(false) { saveObject() }
        topBarSelect.initCaption()

        // With no arguments bundle, the fallback RensaLia with id -1 is used, so saving then sends
        // id -1.
        rensaLia = arguments?.let {
            DataLists.getRensaLiaById( RensaLiaEditFragmentArgs.fromBundle(it).idObject )
        } ?: RensaLia(-1,"")
        initialize(view, rensaLia)
    }

    private fun initialize(view: View, source: RensaLia) {
        consistPack = AndroidConsistPack()
        consistPack.add(
            EditBox(
                getString(R.string.name_booking_source),
                ElementId.BOOKING_SOURCE_NAME,
                source.name,
                isEnable = true,
                event = EventType.BOOKING_SOURCE,
                type = "text"
            )
        )

        // The ConsistView comes from the inflated layout and renders whatever consistPack holds.
        conRentalCard = view.findViewById(R.id.consistView)
        conRentalCard.setConsistPack(consistPack)

    }

    private fun saveObject() {
        // The cast holds only because initialize put an EditBox under BOOKING_SOURCE_NAME, and
        // text is the value as currently typed.
        val editName = consistPack.get(ElementId.BOOKING_SOURCE_NAME) as EditBox
        viewModel.saveRensaLia( RensaLia(
            rensaLia.id,
            editName.text
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment and must exist before onViewCreated, since the
        // save button calls into it.
        viewModel = ViewModelProvider(this, ViewModelFactory { RensaLiaViewModel(requireActivity().application) }).get(RensaLiaViewModel::class.java)
        viewModel.mainEventsDispatcher = mainEventsDispatcher
        viewBinding = ConsistScrollBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
