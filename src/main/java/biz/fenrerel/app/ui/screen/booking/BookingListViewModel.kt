/*
 * Loads the data for the booking list screen. At construction, the use cases are injected and
 * loading starts on the IO dispatcher. Loading first fills the shared room and agent lists in
 * DataLists, then posts the booking list to the observable that the fragment subscribes to. Until
 * that post, observers hold an empty list.
 */
package biz.fenrerel.app.ui.screen.booking

import android.app.Application
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.di.AppWithFacade
import biz.fenrerel.app.di.ViewModelComponent
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking.Booking
import booking.facade.BookingUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import observable.MutableObservableValue
import observable.ObservableValue
import app.rentobjects.GetRentObjectsUseCase

class BookingListViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var getRentObjectsUseCase: GetRentObjectsUseCase

    @Inject
    lateinit var bookingUseCase: BookingUseCase

    private val _bookingListLiveData = MutableObservableValue<List<Booking>>(emptyList())
    val bookingListLiveData: ObservableValue<List<Booking>> = _bookingListLiveData

    init {
        // Injection must come before requestData, since the use case fields are lateinit.
        ViewModelComponent.create((getApplication<Application>() as AppWithFacade).getFacade()).inject(this)
        requestData()
    }

    private fun requestData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Rooms and agents are loaded before the booking list is requested
            runBlocking {
                DataLists.setRooms(getRentObjectsUseCase(Any()).data)
                DataLists.setAgents(bookingUseCase.getCompanyUsers())
            }
            _bookingListLiveData.post(bookingUseCase.getBookingList())
        }
    }
}
