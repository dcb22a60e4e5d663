/*
 * Form element holding a begin and an end date, each shown as a day-and-short-month label beside a
 * tap target that opens the platform date picker. A picked date is stored, redrawn, published
 * through observable as its native-day value, and then the element is activated. Incoming
 * PERIOD_DATE_START and PERIOD_DATE_END events set the matching date from a native day and redraw
 * both labels. The label views are late-initialized in bindView, so any label refresh before
 * binding throws.
 */
package app.form

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import app.dates.CalendarDate
import app.dates.DateFormatter
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import app.res2.LayoutIds
import app.res2.ViewIds
import java.util.Calendar

class DatePeriodField(caption: String, elementID: Enum<*>) : ViewElement(caption, elementID, LayoutIds.DATE_PERIOD) {
    private var beginDate = CalendarDate()
    private var endDate = CalendarDate()
    private lateinit var beginDateView: TextView
    private lateinit var endDateView: TextView
    private var timeZoneOffset = 0

    private val beginListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        onBeginDateSet(view, year, month, day)
    }

    private val endListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        onEndDateSet(view, year, month, day)
    }

    private fun getBeginDate() = beginDate
    private fun getEndDate() = endDate

    private fun onBeginClicked(view : View) {
        showPicker(beginDateView, beginListener, beginDate)
    }

    private fun onEndClicked(view : View) {
        showPicker(endDateView, endListener, endDate)
    }

    private fun updateLabels() {
        val calendar = Calendar.getInstance()
        timeZoneOffset = calendar.timeZone.rawOffset
        showDate(beginDateView, getBeginDate())
        showDate(endDateView, getEndDate())
    }

    private fun showDate(view: TextView, CalendarDate: CalendarDate) {
        view.text = DateFormatter( "dd MMM").format(CalendarDate)
    }

    private fun showPicker(view: View, listener: DatePickerDialog.OnDateSetListener, CalendarDate: CalendarDate) {
        val context = view.context
        // The stored month runs one above the picker's zero-based month (see onBeginDateSet), so a
        // stored 3 opens the picker at index 2.
        DatePickerDialog(context, listener, CalendarDate.getYear(), CalendarDate.getMonth() - 1, CalendarDate.getDay()).show()
    }

    private val elements = listOf (
        ConsistMediator.EventSubscriber(EventType.PERIOD_DATE_START) {  nativeDay: Int ->
            beginDate.setNativeDay(nativeDay)
            // Both labels are redrawn even though only one date changed; this reads the lateinit
            // views, so such events must arrive after bindView.
            refreshLabels()
        },
        ConsistMediator.EventSubscriber(EventType.PERIOD_DATE_END) {  nativeDay: Int ->
            endDate.setNativeDay(nativeDay)
            refreshLabels()
        }
    )

    private fun refreshLabels() {
        updateLabels()
    }

    private fun onBeginDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picker reports months from 0, so adding 1 mirrors the subtraction in showPicker;
        // picker month 11 is stored as 12.
        beginDate.setDate(day, month + 1, year)
        showDate(beginDateView, beginDate)
        // observable is nullable; with nothing attached, the date still changes locally but no
        // event goes out.
        observable?.invoke(EventType.PERIOD_DATE_START, beginDate.getNativeDay())
        activate()
    }

    private fun onEndDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        endDate.setDate(day, month + 1, year)
        showDate(endDateView, endDate)
        observable?.invoke(EventType.PERIOD_DATE_END, endDate.getNativeDay())
        activate()
    }

    override fun bindView(view: View) {
        beginDateView   = view.findViewById(ViewIds.TEXT_DATE_BEGIN)
        view.findViewById<ViewGroup>(ViewIds.DATE_BEGIN_BUTTON).setOnClickListener{ onBeginClicked(it)}
        endDateView = view.findViewById(ViewIds.TEXT_DATE_END)
        view.findViewById<ViewGroup>(ViewIds.DATE_END_BUTTON).setOnClickListener{onEndClicked(it)}
        // The first labels come from whatever both dates hold at bind time.
        updateLabels()
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return elements
    }
}
