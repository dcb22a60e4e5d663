/*
 * Shows the fast booking form using a view model owned by MainActivity rather than by this
 * fragment. When the view is created, the fragment gives the view model its event dispatcher and
 * its element registry. Once the view exists, it initializes the form, forwards booking source
 * lists to the mediator, loads data and shows the booking.
 */
package biz.fenrerel.app.ui.screen.booking.fast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.fenrerel.app.MainActivity
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import app.res2.ElementRegistry
import app.ui.binding.ConsistScrollBinding
import app.events.EventType

class BookingFastEditFragment : BaseFragment(
	2132017161
) {
	private lateinit var binding: ConsistScrollBinding
	private lateinit var viewModel: BookingFastEditViewModel

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val mainActivity = requireActivity() as MainActivity
		// The view model outlives this view, so the dispatcher and registry are reassigned on
		// every onCreateView.
		viewModel = mainActivity.bookingFastEditViewModel.apply {
			mainEventsDispatcher = this@BookingFastEditFragment.mainEventsDispatcher
			// Looks up the registry by the view model's class, and the cast throws if that entry
			// is absent or has another type.
			consistPack = mainActivity.factories[this::class.java] as ElementRegistry
		}
		binding = ConsistScrollBinding.inflate(layoutInflater)
		topBarSelect.setupRightButton(false) { saveBooking() }
		return binding.root
	}

	private fun saveBooking() = viewModel.addFastBooking()

	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.destroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		topBarSelect.initCaption()

		// Runs first so that the later calls act on an initialized form.
		viewModel.initialize(view.findViewById(R.id.consistView))

		viewModel.rensaLiaListLiveData.observe { list ->
			viewModel.mediator?.updateData(EventType.BOOKING_SOURCE_LIST, list)
		}

		viewModel.initData()

		viewModel.showBooking()
	}
}
