/*
 * Holds the chess screen's data: reference lists and a window of calendar booking days, loaded
 * through injected use cases and exposed as read-only value sources. loadData fetches users into
 * the shared DataLists holder and rent objects into rentObjectsLiveData. The agents call passes
 * isSuccessFinish = false, while the rent-object call leaves it at its default.
 * getCalendarBookingDays wraps the loaded days with their range in a ListBookings and publishes it
 * on listBookingsLiveData. Both sources hold null until their first load finishes.
 */
package biz.fenrerel.app.ui.screen.main

import app.rentobjects.GetRentObjectsUseCase
import app.settings.GetChessCellWidthDpInLandscapeUseCase
import app.settings.GetChessCellWidthDpInPortraitUseCase
import app.users.GetUsersUseCase
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import android.app.Application
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking.ListBookings
import biz.fenrerel.domain.entity.rent_objects.RentObject
import booking.facade.BookingUseCase
import booking.facade.GetCalendarBookingDaysUseCase
import sync.DataSyncSetting
import javax.inject.Inject

/**
 * Every use case is a lateinit field that injection fills, so none may be read before construction
 * completes.
 */
class ChessViewModel(application: Application) : BaseFragmentViewModel(application) {
  init {
    // This must run before any function touches the injected fields, because reading an unset
    // lateinit property throws.
    domainComponent.inject(this)
  }

  // ========== Данные ================================
  private val _rentObjectsLiveData = MutableValueSource<List<RentObject>?>(null)
  /**
   * The fragment-facing view of the rent-object list; it stays null until loadData's second
   * process finishes.
   */
  val rentObjectsLiveData: LiveDataWrapper<List<RentObject>?> = _rentObjectsLiveData

  @Inject
  lateinit var getRentObjectsUseCase: GetRentObjectsUseCase

  @Inject
  lateinit var getUsersUseCase: GetUsersUseCase

  @Inject
  lateinit var getCalendarBookingDaysUseCase: GetCalendarBookingDaysUseCase

  @Inject
  lateinit var getChessCellWidthDpInLandscape: GetChessCellWidthDpInLandscapeUseCase

  @Inject
  lateinit var getChessCellWidthDpInPortrait: GetChessCellWidthDpInPortraitUseCase

  @Inject
  lateinit var isDataSyncSetting: DataSyncSetting

  @Inject
  lateinit var bookingUseCase: BookingUseCase

  private val _listBookingsLiveData = MutableValueSource<ListBookings?>(null)
  /**
   * Each getCalendarBookingDays call replaces this value entirely, so it reflects the most
   * recently finished request.
   */
  val listBookingsLiveData: LiveDataWrapper<ListBookings?> = _listBookingsLiveData


  // ========== Функции ================================
  fun getCalendarBookingDays(startDay: Int, endDay: Int) {
    // The requested range is stored alongside the result, so a consumer knows which days the list
    // covers. For example, a call with 10 and 40 yields a ListBookings whose Params hold 10 and
    // 40.
    runJob(
      processStart = {
        getCalendarBookingDaysUseCase.loadCalendarBookingDays(startDay, endDay)
      },
      processFinish = { calendarBookingDays, _ ->
        val listBookings = ListBookings(ListBookings.Params(startDay, endDay), calendarBookingDays)
        _listBookingsLiveData.value = listBookings
      }
    )
  }

  // ==================================================================================================
  fun loadData() {
    // Тут грузим только справочники.
    // 1. Справочник Пользователи (Агенты) - хранится в домене
    runProcess(
      processStart = { getUsersUseCase() },
      processFinish = { agents, _ -> DataLists.agents = agents },
      isSuccessFinish = false
    )

    // 2. Справочник Объектов хранится во вьюМодели фрагмента
    runProcess(
      processStart = { getRentObjectsUseCase() },
      processFinish = { rentObjects, _ -> _rentObjectsLiveData.value = rentObjects }
    )
  }
}
