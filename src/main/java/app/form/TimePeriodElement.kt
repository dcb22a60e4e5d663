/*
 * Shows two spinners for a start time and an end time, both filled from BookingTimeRepository's
 * time list. Each user selection is published through observable as its list position, under
 * TIME_PERIOD_CHECK_IN or TIME_PERIOD_CHECK_OUT, and then calls activate. Events under those same
 * ids move the matching spinner. Positions in that list are therefore what this element exchanges
 * with the others.
 */
package app.form

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import app.res2.LayoutIds
import app.res2.ViewIds
import app.ui.selection.SelectionListener
import app.booking.BookingTimeRepository

/**
 * beginIndex and endIndex are positions in BookingTimeRepository.getInstance().getTimes(). Both spinners
 * list those same times.
 */
class TimePeriodElement(
    caption: String,
    elementID: Enum<*>,
    private val beginIndex: Int,
    private val endIndex: Int
) : ViewElement(caption, elementID, LayoutIds.element_time_period) {

    private lateinit var spinnerTimeBegin: Spinner
    private lateinit var spinnerTimeEnd: Spinner

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return listOf(
            ConsistMediator.EventSubscriber(
                eventIndex = EventType.TIME_PERIOD_CHECK_IN,
                listener = { index: Int -> spinnerTimeBegin.setSelection(index) }
            ),
            ConsistMediator.EventSubscriber(
                eventIndex = EventType.TIME_PERIOD_CHECK_OUT,
                listener = { index: Int -> spinnerTimeEnd.setSelection(index) }
            )
        )
    }

    override fun bindView(view: View) {

        spinnerTimeBegin = view.findViewById(ViewIds.spinner_time_begin)

        val adapterTimeBegin = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, BookingTimeRepository.getInstance().getTimes())

        with (adapterTimeBegin) {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerTimeBegin.adapter = this
        }

        // The constructor's beginIndex is applied before the selection listener is attached below.
        spinnerTimeBegin.setSelection(beginIndex)

        // One SelectionListener object serves as both the touch listener and the item-selected
        // listener for the begin spinner.
        with (SelectionListener { _, position ->
            observable?.invoke(EventType.TIME_PERIOD_CHECK_IN, position)
            activate()
        }) {
            spinnerTimeBegin.setOnTouchListener(this)
            spinnerTimeBegin.onItemSelectedListener = this
        }

        spinnerTimeEnd = view.findViewById(ViewIds.spinner_time_end)

        // A separate adapter is built over the same times, so the end spinner offers exactly the
        // choices of the begin spinner.
        val adapterTimeEnd = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, BookingTimeRepository.getInstance().getTimes())

        with (adapterTimeEnd) {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerTimeEnd.adapter = this
        }

        spinnerTimeEnd.setSelection(endIndex)

        with (SelectionListener { _, position ->
            observable?.invoke(EventType.TIME_PERIOD_CHECK_OUT, position)
            activate()
        }) {
            spinnerTimeEnd.setOnTouchListener(this)
            spinnerTimeEnd.onItemSelectedListener = this
        }
    }
}
