/*
 * Holds the booking list and a short booking report as observable values for a booking list
 * screen. Injection runs first in init, and the full booking list loads right after it. The period
 * methods convert both dates to day numbers, then pass them to a use case through runProcess. The
 * list methods and the report method write to separate sources.
 */
package biz.fenrerel.app.ui.screen.booking.list

import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import app.calendar.CalendarDate
import android.app.Application
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import app.booking.model.BookingItem2 as BookingItem
import biz.fenrerel.domain.entity.reports.BookingShortReport
import app.rentobjects.GetRentObjectsUseCase
import booking.facade.BookingUseCase
import booking.facade.GetBookingDaysUseCase
import booking.facade.GetFullBookingListUseCase
import booking.facade.GetReportDaysUseCase
import java.util.Date
import javax.inject.Inject

class BookingListViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var getRentObjectsUseCase: GetRentObjectsUseCase

    @Inject
    lateinit var getBookingListByPeriodUseCase: GetBookingDaysUseCase

    @Inject
    lateinit var getBookingReportUseCase: GetReportDaysUseCase

    @Inject
    lateinit var bookingUseCase: BookingUseCase

    @Inject
    lateinit var getBookingListUseCase: GetFullBookingListUseCase

    /**
     * Starts as an empty list, so observers never receive null here.
     */
    private val _bookingListLiveData: MutableValueSource<List<BookingItem>> = MutableValueSource(emptyList())
    val bookingListLiveData: LiveDataWrapper<List<BookingItem>> get() = _bookingListLiveData

    /**
     * Stays null until getBookingReport delivers a report.
     */
    private val _bookingReportLiveData: MutableValueSource<BookingShortReport?> = MutableValueSource(null)
    val bookingReportLiveData: LiveDataWrapper<BookingShortReport?> get() = _bookingReportLiveData

    init {
        // Inject dependencies through the component built from the application's facade
        domainComponent.inject(this)
        // Must follow inject, because the load reads the lateinit use case.
        getBookingList()
    }

    private fun getBookingList() {
        runProcess(
            processStart = {
                getBookingListUseCase.loadFullBookings()
            },
            processFinish = { bookingsList, _ ->
                _bookingListLiveData.set(bookingsList ?: emptyList())
            },
        )
    }

    /**
     * Writes to the same source as the full load, so it replaces whatever list was shown.
     */
    fun getBookingList(startDate: Date, endDate: Date) {
        // Day numbers come from CalendarDate.millisToDays applied to each date's epoch
        // milliseconds.
        val shortDayStart = CalendarDate.millisToDays(startDate.time)
        val shortDayEnd = CalendarDate.millisToDays(endDate.time)
        runProcess(
            processStart = {
                getBookingListByPeriodUseCase.loadBookingDays(shortDayStart, shortDayEnd)
            },
            processFinish = { bookingsList, _ ->
                _bookingListLiveData.set(bookingsList ?: emptyList())
            },
        )
    }

    fun getBookingReport(startDate: Date, endDate: Date) {
        val shortDayStart = CalendarDate.millisToDays(startDate.time)
        val shortDayEnd = CalendarDate.millisToDays(endDate.time)
        runProcess(
            processStart = {
                getBookingReportUseCase.loadReportDays(shortDayStart, shortDayEnd)
            },
            processFinish = { report, _ ->
                _bookingReportLiveData.set(report)
            }
        )
    }
}
