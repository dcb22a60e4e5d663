/*
 * Shows a booking report for a chosen date range. The view model is fetched when the view is
 * created, and the grid layout is inflated then too. onViewCreated links the top bar's two date
 * fields to a calendar dialog for picking a range, and it observes the report data. Every
 * selection goes through choosePeriod, which stores the dates, displays them and requests the
 * report only when both dates are set. The screen opens with today as both the start and the end.
 */
package biz.fenrerel.app.ui.screen.reports

import android.app.AlertDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.R
import biz.fenrerel.app.databinding.BarTopWithCalendarPickerBinding
import app.ui.binding.TextGridBinding
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.app.ui.screen.booking.list.BookingListViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Date

class BookingReportFragment: BaseFragment(R.string.strBookingReport) {
    private lateinit var binding: TextGridBinding
    private lateinit var viewModel: BookingListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory lambda builds the view model from the activity's application, and it then
        // shares the fragment's mainEventsDispatcher.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            BookingListViewModel(requireActivity().application)
        }).get(BookingListViewModel::class.java)
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        binding = TextGridBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * These fields hold the last chosen range. The dialog's positive button also writes them
     * before it calls choosePeriod.
     */
    private var startPeriod: Date? = null
    private var endPeriod: Date? = null
    private lateinit var startTextView: TextView
    private lateinit var endTextView: TextView

    /**
     * Both fields are stored even when one date is null, but the text views and the report request
     * are updated only for a complete range.
     */
    private fun choosePeriod(startDate: Date?, endDate: Date?) {
        startPeriod = startDate
        endPeriod = endDate
        if (startDate != null && endDate != null) {
            setDateToTextView(startTextView, startDate)
            setDateToTextView(endTextView, endDate)
            viewModel.getBookingReport(startDate, endDate)
        }
    }

    /**
     * The date is formatted as numeric with the year, following the device locale.
     */
    private fun setDateToTextView(view: TextView, date: Date) {
        view.text = DateUtils.formatDateTime(context, date.time,
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }


    private fun showCalendarDialog(caption: String, dayStart: Calendar) {
        val layoutView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_custom_calendar, null) as LinearLayout
        val calendarView = layoutView.findViewById<CalendarView>(R.id.calendarView)
        calendarView.setSelectStartCalendar(dayStart)
        // The picker's month is 1-based, so month 3 reads monthNames[2].
        val monthName = resources.getTextArray(R.array.monthNames)[dayStart.month - 1].toString()
        val title = layoutView.findViewById<TextView>(R.id.textCurrentDate)
        title.text = "$monthName, ${dayStart.year}"

        val builder = AlertDialog.Builder(context)
        builder.setView(layoutView)
        builder.setCancelable(false)
        // A single tapped day gives a one-day range. Otherwise the first and last selected entries
        // become the start and end, so in a five-day selection index 0 is the start and index 4 is
        // the end. With an empty selection the loop does nothing and the previous range is
        // reported again.
        builder.setPositiveButton(R.string.strSet) { _, _ ->
            val count = calendarView.selectCalendarRange.size
            if (count == 1) {
                startPeriod = Date(calendarView.selectCalendarRange[0].timeInMillis)
                endPeriod = startPeriod
            } else {
                for (i in 0 until count) {
                    val day = calendarView.selectCalendarRange[i]
                    if (i == 0) {
                        startPeriod = Date(day.timeInMillis)
                    } else if (i == count - 1) {
                        endPeriod = Date(day.timeInMillis)
                    }
                }
            }
            choosePeriod(startPeriod, endPeriod)
        }

        builder.setNegativeButton(R.string.strCancel) { dialog, _ ->
            dialog.cancel()
        }

        // Keeps the dialog title in step with the month being browsed. The month here is again
        // 1-based.
        calendarView.setOnMonthChangeListener { year, month ->
            val name = resources.getTextArray(R.array.monthNames)[month - 1].toString()
            title.text = "$name, $year"
        }

        calendarView.setCalendarItemHeight(ConsistView.dipToPx(requireContext(), 46f))

        // Because of setCancelable(false), only the Set and Cancel buttons close the dialog.
        val dialog = builder.create()
        dialog.show()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.bind(null)
        topBarSelect.initCaption()

        // The calendar opens on the stored start date, or on today if there is none.
        // java.util.Calendar months start at 0, so adding 1 matches the picker's 1-based month.
        val onClickCalendarPicker = { _: View ->
            val dayStart = Calendar()
            val date = java.util.Calendar.getInstance()
            this.startPeriod?.let { date.time = it }
            dayStart.day = date.get(java.util.Calendar.DAY_OF_MONTH)
            dayStart.month = date.get(java.util.Calendar.MONTH) + 1
            dayStart.year = date.get(java.util.Calendar.YEAR)

            showCalendarDialog("Calendar", dayStart)
        }
        topBarSelect.getBinding().let {
            // This cast requires the top bar to use the calendar-picker layout.
            it as BarTopWithCalendarPickerBinding
            startTextView = it.textDateBegin
            endTextView = it.textDateEnd
            // Both date fields open the same dialog, seeded from the start date.
            startTextView.setOnClickListener { dayStart -> onClickCalendarPicker(dayStart) }
            endTextView.setOnClickListener { dayStart -> onClickCalendarPicker(dayStart) }
        }

        // A null report is ignored, so the fields keep their previous values.
        viewModel.bookingReportLiveData.observe { report ->
            report?.let {
                binding.subtitleText.text = ": ${it.count.toString()}"
                binding.countText.text = ": ${it.prepayment.toString()}"
                binding.dateText.text = ": ${it.payment.toString()}"
            }
        }

        val date = Date()
        // Passing the same Date for both ends requests a one-day report for today.
        choosePeriod(date, date)
    }
}
