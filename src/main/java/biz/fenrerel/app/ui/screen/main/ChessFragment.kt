package biz.fenrerel.app.ui.screen.main

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import calendar.view.CalendarAdapter
import biz.fenrerel.app.MainActivity
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen.menu.MenuListener
import biz.fenrerel.app.ui.screen.settings.SettingsViewModel
import biz.fenrerel.domain.entity.booking.ListBookings
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.DayCell
import calendar.cells.EventDay
import calendar.cells.EventDayPart
import calendar.cells.GridItem
import calendar.cells.MultiEventCell
import calendar.cells.SpacerCell
import colors.Color3
import colors.ColorConverter
import biz.fenrerel.app.databinding.TopBarBinding
import app.calendar.CalendarDate
import app.ui.main.MainViewModel
import table.BookingItem
import app.calendar.table.ItemWindow
import app.viewmodel.ViewModelFactory
import java.util.Calendar

class ChessFragment : BaseFragment(R.style.Theme_Application) {

  private lateinit var viewModel: ChessViewModel
  private lateinit var mainViewModel: MainViewModel
  private lateinit var settingsViewModel: SettingsViewModel
  private lateinit var cellAdapter: CalendarAdapter
  private lateinit var calendarView: CellCalendarView
  private lateinit var textMonth: TextView
  private lateinit var textYear: TextView
  private lateinit var builderDialog: AlertDialog.Builder

  private val calendar = Calendar.getInstance()
  private val dateInDays = CalendarDate.fromMillis(calendar.timeInMillis)
  private var chosenDay: ChosenDay? = null

  /**
   * The picker's month is zero-based, as Calendar expects, and the time of day already in calendar
   * is kept.
   */
  private val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
    calendar[year, month] = dayOfMonth
    // Keep dateInDays in step so a later adapter rebuild also starts at the picked day.
    dateInDays.millis = calendar.timeInMillis
    calendarView.setStartDay(dateInDays.dayCount)
  }

  /**
   * Each non-null list replaces the whole adapter, so rows never pile up from an earlier load.
   */
  private val rentObjectsObserver: (List<RentObject>?) -> Unit = { result ->
    if (result != null) {
      cellAdapter = getAdapter()
      // The adapter is attached before rows are added, and the start day is set only once the rows
      // exist.
      calendarView.setAdapter(cellAdapter)
      setRentedObjects(result)
      calendarView.scrollToLastColumn()
      calendarView.setStartDay(dateInDays.dayCount)
      Log.e("ChessFragment", "rentObjectsLiveData")
    }
  }

  /**
   * A null result is ignored, so the bookings already drawn stay on screen.
   */
  private val bookingsObserver: (ListBookings?) -> Unit = { result ->
    if (result != null) {
      setDataBooking(result)
      calendarView.invalidate()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_chess, container, false)
  }

  /**
   * Both observers use observeForever and are not tied to the view lifecycle, so they must be
   * removed here or they would touch a destroyed view.
   */
  override fun onDestroyView() {
    viewModel.rentObjectsLiveData.removeObserver(rentObjectsObserver)
    viewModel.listBookingsLiveData.removeObserver(bookingsObserver)
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Data is reloaded on every resume, including a return from the booking screens.
    viewModel.loadData()
    Log.e("ChessFragment", "onResume - load")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getTopBarSelect().initTopBar()
    getTopBarSelect().getBinding()?.let {
      it as TopBarBinding
      textMonth = it.textMonth
      textYear = it.textYear
      // Returning true consumes the long press, so the date picker does not also open.
      it.dateButton.setOnLongClickListener { _ ->
        calendarView.setStartDay(CalendarDate.now(context).dayCount)
        true
      }
      it.dateButton.setOnClickListener { _ ->
        val c = Calendar.getInstance()
        DatePickerDialog(
          requireContext(), onDateSetListener,
          c[Calendar.YEAR],
          c[Calendar.MONTH],
          c[Calendar.DAY_OF_MONTH]).show()
      }
    }

    (requireActivity() as MainActivity).setMenuListener(object : MenuListener {
      override fun onClickChessItem() {
        if (!isDetached) {
          fragmentManager!!.o()
            .l(this@ChessFragment)
            .g(this@ChessFragment)
            .h()
        }
      }
    })

    viewModel = ViewModelProvider(this, ViewModelFactory { ChessViewModel(requireActivity().application) })
      .get(ChessViewModel::class.java)
    viewModel.setMainEventsDispatcher(getMainEventsDispatcher())
    settingsViewModel = ViewModelProvider(this, ViewModelFactory { SettingsViewModel(requireActivity().application) })
      .get(SettingsViewModel::class.java)
    mainViewModel = (requireActivity() as MainActivity).getMainViewModel()
    mainViewModel.loadNotifications()

    calendarView = view.findViewById(R.id.cell_calendar)
    calendarView.setShowLabel(settingsViewModel.isShowLabelOnCalendar)
    calendarView.setTextDirection(settingsViewModel.isLeftTextDirection)

    // Any other orientation value leaves the view's cell width unchanged.
    when(resources.configuration.orientation) {
      Configuration.ORIENTATION_PORTRAIT -> {
        calendarView.setCellWidthDp(viewModel.getChessCellWidthDpInPortrait.value)
      }
      Configuration.ORIENTATION_LANDSCAPE -> {
        calendarView.setCellWidthDp(viewModel.getChessCellWidthDpInLandscape.value)
      }
    }

    viewModel.rentObjectsLiveData.observeForever(rentObjectsObserver)
    viewModel.listBookingsLiveData.observeForever(bookingsObserver)

    // The extra is removed before use so the same booking does not open again when the view is
    // rebuilt; a non-numeric id makes toInt throw.
    requireActivity().intent.also { intent ->
      val id = intent.extras?.getString("booking_id")
      if (id != null) {
        intent.removeExtra("booking_id")
        editBooking(id.toInt())
      }
    }
  }

  private fun getAdapter(): CalendarAdapter {
    val context = requireContext()
    val eventsAdapter = ListEventsAdapter(context)

    builderDialog = AlertDialog.Builder(context)
      .setAdapter(eventsAdapter) { _: DialogInterface, i: Int ->
        chosenDay?.let {
          // An index past the last event is the extra row after them, which creates a booking on
          // that day.
          if (i >= it.cell.events.size) {
            newBooking(it.day, it.idRentObject)
          } else {
            // The cell's dayIndex is what editBooking receives as the booking id.
            editBooking((eventsAdapter.data[i] as DayCell).dayIndex)
          }
        }
      }
      .setOnKeyListener { _: DialogInterface, _: Int, keyEvent: KeyEvent ->
        if (keyEvent.isCanceled) {
          chosenDay = null
        }
        // Returning false leaves the key to the dialog, so it still closes normally.
        false
      }

    val adapter = CalendarAdapter()
    adapter.setListener(object : CalendarAdapter.CalendarListener {
      override fun onChangeDate(dateInDays: CalendarDate) {
        // Saved so that the next adapter rebuild returns to the day last shown.
        this@ChessFragment.dateInDays.dayCount = dateInDays.dayCount
      }

      override fun onChangedMonth(month: Int, monthName: String) {
        textMonth.text = monthName
      }

      override fun onChangedYear(year: Int) {
        textYear.text = year.toString()
      }

      // Cells of any other type do nothing when clicked.
      override fun onCellClick(cell: GridItem, day: Int, idRentObject: Int) {
        when (cell) {
          is EventDay -> editBooking(cell.dayIndex)
          is EventDayPart -> editBooking(cell.eventDay.dayIndex)
          is MultiEventCell -> showListEventsPopup(cell, day, idRentObject, eventsAdapter)
          is SpacerCell -> newBooking(day, idRentObject)
        }
      }
    })

    adapter.setCalendarDriver(object : CalendarAdapter.DataUpdateListener {
      // Requested bookings arrive later through listBookingsLiveData and bookingsObserver.
      override fun updateDataForPeriod(startDay: Int, endDay: Int) {
        viewModel.getCalendarBookingDays(startDay, endDay)
      }
    })

    return adapter
  }

  private fun showListEventsPopup(cell: MultiEventCell, day: Int, idRentObject: Int, adapter: ListEventsAdapter) {
    // The shared builder already holds this adapter, so its data must be set before the dialog is
    // created.
    adapter.setData(cell.events)
    val dialog = builderDialog.create()
    // Set before show so the item click handler sees this cell.
    chosenDay = ChosenDay(cell, day, idRentObject)
    dialog.listView.apply {
      divider = ColorDrawable(Color.GRAY)
      dividerHeight = 1
    }
    dialog.show()
  }

  private fun editBooking(bookingId: Int) {
    getMainEventsDispatcher()?.dispatchEvent { showRes(bookingId) }
  }

  private fun newBooking(day: Int, idRentObject: Int) {
    // Short booking goes through the main view model's dispatcher; if a dispatcher is null,
    // nothing happens.
    if (settingsViewModel.isShortBooking) {
      mainViewModel.getMainEventsDispatcher()?.dispatchEvent { showResTitleDialog(day, idRentObject) }
    } else {
      getMainEventsDispatcher()?.dispatchEvent { showResMessage(day, idRentObject) }
    }
  }

  private fun setDataBooking(listBookings: ListBookings) {
    val startDay = listBookings.params.start_day
    val endDay = listBookings.params.end_day
    val bookings = listBookings.result.map { booking ->
      BookingItem(
        id = booking.id,
        idRentObject = booking.idRoom,
        startDay = booking.dateDaysStart.toInt(),
        endDay = booking.dateDaysEnd.toInt(),
        timeCheckIn = booking.timeCheckIn,
        timeCheckOut = booking.timeCheckOut,
        status = booking.status,
        title = booking.clientFullName ?: "--",
        color = booking.color?.let {
          // A color that is not an integer string makes toInt throw; a null color stays null.
          Color3.fromValue(it.toInt()).let { colorInt ->
            ColorConverter.toColorInt(colorInt)
          }
        }
      )
    }

    cellAdapter.updateCells(
      ItemWindow(
        firstDay = startDay,
        lastDay = endDay,
        items = bookings
      )
    )
  }

  private fun setRentedObjects(rentObjects: List<RentObject>) {
    rentObjects.forEach { rentObject ->
      cellAdapter.addCell(rentObject.id, rentObject.title)
    }
  }
}
