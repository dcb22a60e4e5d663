/*
 * Keeps a start and an end date for a report period and lets the user change them through a
 * calendar dialog. bindView binds the two labels and tap areas and creates fresh dates. A tap
 * copies the stored dates into a new dialog, and its OK handler writes the picker's selection
 * back, redraws the labels and sends a DATE_PERIOD_CALENDAR event. Day-count events from the
 * mediator change the dates from outside. While the dialog's checkbox is checked, scheme marks are
 * loaded for each displayed month, and the interceptor checks days and ranges against them.
 */
package calendarpicker

import app.calendar.CalendarDate as PickerDate
import app.dates.CalendarDate
import app.dates.DateFormatter
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import app.res2.ArrayIds
import app.res2.LayoutIds
import app.res2.ViewIds
import app.res.StringIds
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar as PickerDay
import java.util.Calendar
import java.util.Date
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a start and an end date. Tapping either one opens a calendar dialog, and a confirmed
 * selection is written into startDate/endDate and reported through observable.
 */
class DateRangeField(caption: String, elementID: Enum<*>, context: Context) :
    ViewElement(caption, elementID, LayoutIds.element_date_range) {
    /**
     * Supplies the marked days for one month. The year and month come from the picker, either read
     * when the dialog opens or passed to its month-change callback. The returned map goes to the
     * picker as is and is also what the range interceptor scans.
     */
    interface SchemeLoader {
        suspend fun load(year: Int, month: Int): Map<String, PickerDay>
    }

    private val context: Context
    private val layoutInflater: LayoutInflater
    private var schemeLoader: SchemeLoader? = null
    /**
     * Last loaded marks, read by DateRangeInterceptor. Clearing the checkbox sets this to null,
     * and range checks then never return true.
     */
    private var schemeDates: Map<String, PickerDay>? = null
    /**
     * Assigned in bindView. Date updates or clicks that reach them before bindView throw
     * UninitializedPropertyAccessException.
     */
    lateinit var startDate: CalendarDate
    lateinit var endDate: CalendarDate
    /**
     * True while the dialog's checkbox is checked, and onMonthChanged reloads marks only then. It
     * is reset to false each time a dialog opens.
     */
    private var schemeEnabled = false
    private var startDateText: TextView? = null
    /**
     * Points at the header of the most recently opened dialog, which onMonthChanged keeps in step
     * with the month on screen.
     */
    private lateinit var monthYearText: TextView
    private var endDateText: TextView? = null
    private val selectionCalendar: PickerDay
    private val sbeginState: PickerDate
    private val sendState: PickerDate

    /**
     * The month the open picker shows, as the picker reports it. A pending scheme load compares
     * its own month against these to decide whether its result is still wanted.
     */
    private var curYear = 0
    private var curMonth = 0

    /**
     * One interceptor instance is shared by every dialog this field opens.
     */
    private val interceptor: DateRangeInterceptor = DateRangeInterceptor()

    fun getSchemeDates(): Map<String, PickerDay>? = schemeDates

    fun setSchemeLoader(sL: SchemeLoader?) {
        schemeLoader = sL
    }

    fun setSchemeDates(obj: Map<String, PickerDay>?) {
        schemeDates = obj
    }

    init {
        this.context = context
        this.layoutInflater = LayoutInflater.from(context)
        this.selectionCalendar = PickerDay()
        this.sbeginState = PickerDate.fromMillis(0L)
        this.sendState = PickerDate.fromMillis(0L)
    }

    /**
     * Date updates set each date's day count. The label is refreshed only when bindView has
     * already bound it; before that the TextView is null.
     */
    private val updates: List<ConsistMediator.EventSubscriber<*>> = listOf(
        ConsistMediator.EventSubscriber(EventType.PERIOD_DATE_START) { DayCount: Int ->
            startDate.setNativeDay(DayCount)
            startDateText?.let { setFormattedDate(it, startDate) }
        },
        ConsistMediator.EventSubscriber(EventType.PERIOD_DATE_END) { DayCount: Int ->
            endDate.setNativeDay(DayCount)
            endDateText?.let { setFormattedDate(it, endDate) }
        })

    /**
     * Binds the labels and the tap areas of the given view. The labels are not filled here, so
     * they keep their layout text until a date event or an OK press.
     */
    override fun bindView(view: View) {
        startDateText = view.findViewById(ViewIds.text_date_start)
        endDateText = view.findViewById(ViewIds.text_date_end)

        val noScroll = view.findViewById<ViewGroup>(ViewIds.layout_date_start)
        noScroll.setOnClickListener { v: View -> onStartDateClick(v) }
        val cell = view.findViewById<ViewGroup>(ViewIds.layout_date_end)
        cell.setOnClickListener { v: View -> onEndDateClick(v) }


        // Each bindView replaces both dates with new instances, so earlier selections are not
        // carried over.
        startDate = CalendarDate()
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(Date().getTime())
        cal.add(Calendar.DATE, 1)
        endDate = CalendarDate()
    }


    /**
     * The coroutine runs on the main dispatcher, so the picker is updated on the UI thread. The
     * scope is not tied to the dialog, and each call starts its own load; a load whose month is no
     * longer the current one sets nothing. A null loader gives null, which clears the marks.
     */
    private fun loadSchemeDates(year: Int, month: Int, timePicker: CalendarView) {
        // Because each call gets a new scope, no earlier load is cancelled. If the checkbox is
        // toggled on twice for the same month, both loads apply their result, and the one that
        // finishes last wins.
        CoroutineScope(Dispatchers.Main).launch {
            val asyncSchemeDates = schemeLoader?.load(year, month)
            if (year != curYear || month != curMonth) return@launch
            setSchemeDates(asyncSchemeDates)
            timePicker.setSchemeDate(schemeDates)
        }
    }

    private val currentStartDate: CalendarDate
        get() {
            return startDate
        }

    private val currentEndDate: CalendarDate
        get() {
            return endDate
        }

    /**
     * Builds a picker day from the values as given, without shifting the month.
     */
    private fun createCalendar(
        year: Int,
        month: Int,
        day: Int,
        customColor: Int,
        customText: String
    ): PickerDay {
        val calendar = PickerDay()

        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = customColor
        calendar.scheme = customText

        return calendar
    }

    /**
     * Stores a zero-based month in selectionCalendar, so a stored month 3 becomes 2. It then opens
     * the dialog in start mode and calls activate.
     */
    private fun onStartDateClick(view: View?) {
        selectionCalendar.day = currentStartDate.getDay()
        selectionCalendar.month = currentStartDate.getMonth() - 1
        selectionCalendar.year = currentStartDate.getYear()

        showCalendarDialog("Calendar", true)
        activate()
    }

    private fun onEndDateClick(view: View?) {
        selectionCalendar.day = currentEndDate.getDay()
        selectionCalendar.month = currentEndDate.getMonth() - 1
        selectionCalendar.year = currentEndDate.getYear()

        showCalendarDialog("Calendar", false)
        activate()
    }

    /**
     * Copies the picker's day, month and year into date unchanged, in the day, month, year order
     * that setDate takes here.
     */
    private fun applyCalendarToDate(calendar: PickerDay, date: CalendarDate) {
        date.setDate(calendar.day, calendar.month, calendar.year)
    }

    private fun setFormattedDate(textView: TextView, date: CalendarDate) {
        // Uses a day and short-month pattern, so the year is never shown.
        textView.setText(DateFormatter("dd MMM").format(date))
    }

    /**
     * Builds a new dialog on each call from both stored dates. Start mode marks only the start
     * day, while end mode marks the whole stored range, and the header shows the start date's
     * month. Because the dialog is not cancelable, it can only be closed with its buttons.
     */
    private fun showCalendarDialog(dialogTitle: String, isStartDate: Boolean) {
        val view = layoutInflater.inflate(LayoutIds.dialog_calendar, null) as LinearLayout
        val timePicker = view.findViewById<CalendarView>(ViewIds.calendar_view)

        val dateSelected = currentStartDate
        val startCalendar = createCalendar(dateSelected.getYear(), dateSelected.getMonth(), dateSelected.getDay(), 0, "")

        val dateEndSelected = currentEndDate
        val endCalendar = createCalendar(dateEndSelected.getYear(), dateEndSelected.getMonth(), dateEndSelected.getDay(), 0, "")

        if (isStartDate) {
            timePicker.setSelectStartCalendar(startCalendar)
        } else {
            timePicker.setSelectCalendarRange(startCalendar, endCalendar)
        }

        val texts = context.getResources().getTextArray(ArrayIds.month_string_array)

        monthYearText = view.findViewById(ViewIds.text_month_year)
        // Month names are looked up with month - 1, so the array's first entry stands for month 1;
        // for example, month 3 reads entry 2.
        monthYearText.setText(texts[startCalendar.month - 1].toString() + ", " + startCalendar.year)

        val testAlertDialog = AlertDialog.Builder(context).setView(view)
        testAlertDialog.setCancelable(false)

        testAlertDialog.setPositiveButton(
            StringIds.button_positive,
            { dialog: DialogInterface?, which: Int ->
                onPositiveClick(
                    timePicker,
                    isStartDate,
                    dialog,
                    which
                )
            })


        testAlertDialog.setNegativeButton(
            StringIds.button_negative,
            { dialog: DialogInterface, which: Int -> onNegativeClick(dialog, which) })

        // Makes the picker consult the scheme marks through the interceptor when a day or a range
        // is picked.
        timePicker.setOnCalendarInterceptListener(interceptor)

        timePicker.setOnMonthChangeListener { i: Int, i1: Int -> onMonthChanged(timePicker, i, i1) }


        view.findViewById<CheckBox>(ViewIds.check_scheme).setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> onSchemeToggled(timePicker, buttonView, isChecked) })

        // These are read after the picker is set up, so a load started from the checkbox targets
        // the month actually on screen.
        curYear = timePicker.getCurYear()
        curMonth = timePicker.getCurMonth()

        // Each dialog starts with marks off, so changing months loads nothing until the checkbox
        // is checked.
        schemeEnabled = false

        testAlertDialog.create().show()
    }

    private fun onSchemeToggled(
        timePicker: CalendarView,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        schemeEnabled = isChecked

        if (isChecked) {
            // Loads marks for the month on screen. Unchecking while this load is pending does not
            // stop it, and its result is still applied if the month has not changed.
            loadSchemeDates(curYear, curMonth, timePicker)
        } else {
            setSchemeDates(null)
            timePicker.setSchemeDate(schemeDates)
        }
    }

    private fun onPositiveClick(
        timePicker: CalendarView,
        isStart: Boolean, dialog: DialogInterface?,
        which: Int
    ) {
        // The picker returns the chosen days in order. An empty list leaves the dates and labels
        // as they were and sends no event.
        val selectedDates = timePicker.getSelectCalendarRange()
        val selectedDatesList = selectedDates

        if (selectedDatesList.size == 0) return

        when (selectedDatesList.size) {
            // With one day picked, only the date being edited changes; picking the 9th in end mode
            // leaves the start date as it was.
            1 -> {
                val calendar = selectedDatesList[0]
                applyCalendarToDate(
                    calendar, if (isStart) this.currentStartDate else this.currentEndDate
                )
            }

            else -> {
                // With two or more days, the first becomes the start and the last becomes the end,
                // whichever label was tapped.
                applyCalendarToDate(selectedDatesList[0], this.currentStartDate)
                applyCalendarToDate(selectedDatesList[selectedDatesList.size - 1], this.currentEndDate)
            }
        }

        startDateText?.let { setFormattedDate(it, this.currentStartDate) }
        endDateText?.let { setFormattedDate(it, this.currentEndDate) }
        // Sends the day counts of both dates. Nothing is sent when observable is null.
        observable?.invoke(EventType.DATE_PERIOD_CALENDAR, DaysPeriodForReport(this.currentStartDate.getNativeDay(), this.currentEndDate.getNativeDay()))

    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        // Cancel only closes the dialog, and both dates keep their values.
        dialog.cancel()
    }

    private fun onMonthChanged(timePicker: CalendarView, year: Int, month: Int) {
        curYear = year
        curMonth = month
        // The header follows the picker, using the same month - 1 lookup as the dialog setup.
        monthYearText.setText(context.getResources().getTextArray(ArrayIds.month_string_array)[month - 1].toString() + ", " + year)

        if (schemeEnabled) {
            loadSchemeDates(curYear, curMonth, timePicker)
        }
    }

    inner class DateRangeInterceptor : CalendarView.OnCalendarInterceptListener {
        override fun onCalendarInterceptClick(calendar: PickerDay, isStart: Boolean) {}

        override fun onCalendarIntercept(calendar: PickerDay): Boolean  {
            // Returns true for any day that carries a scheme mark, so only marked days are
            // intercepted.
            return calendar.hasScheme()
        }

        override fun onCalendarRangeIntercept(minDate: PickerDay, maxDate: PickerDay):  Boolean  {
            // No map gives false. Otherwise the result is true when any entry's timeInMillis lies
            // within minDate..maxDate, bounds included.
            val s = getSchemeDates() ?: return false

            for (key in s.keys) {
                val calendar = s[key]!!
                val timeMinDate = minDate.timeInMillis
                val time = calendar.timeInMillis
                val timeMaxDate = maxDate.timeInMillis

                if (timeMinDate <= time && timeMaxDate >= time) return true
            }
            return false
        }
    }

    /**
     * Gives the mediator the same fixed list of two subscribers on every read.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return updates
    }
}
