/*
 * Connects the quick-booking screen's view elements to the BookingState held in bookingState.
 * Element events reach the observable lambda, which casts each payload by element id and writes it
 * into that booking, recomputing the day count or end date and recolouring the period calendar
 * when dates change. updateFastBooking goes the other way: it pushes a booking's values out to the
 * elements and fills spinnerState from the booking's rent objects. toModel handles a room picked
 * in the spinner. bookingState must hold a booking before events arrive, because the observable
 * and toModel do nothing while it or its value is null.
 */
package biz.fenrerel.app.ui.screen.booking.fast

import android.graphics.Color
import app.calculation.mediator.EventStore
import app.calculation.mediator.EventBus
import app.element.ElementId
import app.element.ElementName
import app.element.ElementUpdate
import app.element.ViewElement
import app.forms.ContactField
import app.spinner.toSpinnerItem
import spinner.ui.SpinnerItem
import spinner.ui.SpinnerState
// One id enum per job across the screen: the elements send EventType.
import app.events.EventType as BookingEventID
import app.events.EventType.*
import biz.fenrerel.consistview.elements_ids.ColorPickerEventID
import biz.fenrerel.domain.entity.booking_source.RensaLia
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import app.booking.model.BookingState
import app.booking.model.CalendarOptions
import app.booking.model.RentedObject
import kotlinx.coroutines.flow.MutableStateFlow
import prolongation.ProlongationBox
import java.util.Calendar
import java.util.TimeZone
import app.time.TimeUtils

class BookingFastMediator : EventStore() {

    /**
     * Handlers change fields of the current BookingState object in place and never assign a new
     * value, so collectors of this flow are not notified by these writes.
     */
    var bookingState: MutableStateFlow<BookingState?>? = null

    /**
     * Keeps the start fixed, sets the end to start plus days, then sends both dates back to the
     * elements. The error branch is reached only for a negative count: start 100 with days -3
     * gives end 97, which marks the calendar with "Check dates!" and the red tint.
     */
    private fun updateDatesFromNumberOfDays(booking: BookingState, days: Int) {
        booking.dateDaysEnd = booking.dateDaysStart + days
        updateData(PERIOD_DATE_START, booking.dateDaysStart)
        updateData(PERIOD_DATE_END, booking.dateDaysEnd)
        if (booking.dateDaysEnd < booking.dateDaysStart) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#A0EE5555"))
            )
        } else {
            // The error is removed by its class, so an error left by an earlier invalid range
            // disappears once the dates are valid again.
            delProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.ErrorValue::class.java
            )
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3"))
            )
        }
    }

    /**
     * Moves only the end date forward by one period, then sends the new day count and end date to
     * the elements. The start is unchanged, so it is not sent.
     */
    private fun updateDatesFromProlongation(booking: BookingState, period: ProlongationBox.Period) {
        val days = when (period) {
            ProlongationBox.Period.DAY -> 1
            ProlongationBox.Period.WEEK -> 7
            ProlongationBox.Period.MONTH -> {
                // days from the end day to the same date of the next month
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // endDay counts whole days since the epoch, so it is scaled to milliseconds
                // (86,400,000 per day) for Calendar.
                calendar.timeInMillis = booking.dateDaysEnd * TimeUtils.MILLIS_PER_DAY
                // Calendar clamps the day of month, so an end on 31 January moves to the last day
                // of February, and MONTH then adds 28 or 29 days rather than 31.
                calendar.add(Calendar.MONTH, 1)
                (calendar.timeInMillis / TimeUtils.MILLIS_PER_DAY).toInt() - booking.dateDaysEnd
            }
        }
        booking.dateDaysEnd += days
        // With start 10 and end 14, a WEEK prolongation moves the end to 21 and the count becomes
        // 11.
        val dayAmount = booking.dateDaysEnd - booking.dateDaysStart
        updateData(ElementId.AMOUNT_OF_DAYS, dayAmount)
        updateData(PERIOD_DATE_END, booking.dateDaysEnd)
        if (booking.dateDaysEnd < booking.dateDaysStart) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#A0EE5555"))
            )
        } else {
            delProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.ErrorValue::class.java
            )
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3"))
            )
        }
    }

    /**
     * Recomputes the count after one edge of the range changes: start 10 and end 14 give 4. Equal
     * dates give 0 and still count as valid, because only start > end is marked as an error.
     */
    private fun updateNumberOfDays(booking: BookingState) {
        val dayAmount = booking.dateDaysEnd - booking.dateDaysStart
        updateData(ElementId.AMOUNT_OF_DAYS, dayAmount)
        if (booking.dateDaysStart > booking.dateDaysEnd) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#A0EE5555"))
            )
        } else {
            delProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.ErrorValue::class.java
            )
            setProperties(
                ElementId.DATE_PERIOD_CALENDAR,
                ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3"))
            )
        }
    }

    // Writes changes of the view elements into the current booking
    override val observable: (Enum<*>, Any) -> Unit = { elementID, data ->

        bookingState?.value?.let { booking ->
            when(elementID) {
                // This path stores only the id. The spinner path in toModel also updates the
                // provider's selection.
                SET_RENTED_ROOM -> booking.idRoom = (data as RentedObject).id
                PERIOD_DATE_START -> {
                    booking.dateDaysStart = data as Int
                    updateNumberOfDays(booking)
                }
                PERIOD_DATE_END -> {
                    booking.dateDaysEnd = data as Int
                    updateNumberOfDays(booking)
                }
                PREPAYMENT -> booking.prepayment = data.asInt()
                PAYMENT -> booking.payment = data.asInt()
                TIME_PERIOD_CHECK_IN -> booking.timeCheckIn = data as Int
                TIME_PERIOD_CHECK_OUT -> booking.timeCheckOut = data as Int
                BOOKING_SOURCE -> booking.idRensaLia = (data as RensaLia).id
                GUESTS_COUNT -> booking.guestsCount = data as Int
                ElementId.SWITCH_STATUS_BOOKING -> booking.status = data as Int
                COMMENT_MESSAGE -> booking.message = data as String
                DATE_PERIOD -> TODO()
                // The calendar replaces both edges at once, so the count is recomputed only once,
                // after both edges are set.
                DATE_PERIOD_CALENDAR -> {
                    val selectedPeriod = data as DaysPeriodForReport
                    booking.dateDaysStart = selectedPeriod.startDay
                    booking.dateDaysEnd = selectedPeriod.endDay
                    updateNumberOfDays(booking)
                }
                // Editing the number of days moves the end date and never the start.
                ElementId.AMOUNT_OF_DAYS -> updateDatesFromNumberOfDays(booking, data as Int)
                PROLONGATION -> updateDatesFromProlongation(booking, data as ProlongationBox.Period)
                ColorPickerEventID.COLOR_PICKER_VALUE -> booking.color = data as Int
                // Unselecting clears the stored colour to null rather than keeping the last picked
                // value.
                ColorPickerEventID.COLOR_PICKER_UNSELECTED -> booking.color = null
                CLIENT_CONTACT -> {
                    // The contact type decides the field: a FULL_NAME value goes to clientFullName
                    // and a PHONE value to clientContacts.
                    when ((data as ContactField).type) {
                        ContactField.FieldType.FULL_NAME -> booking.clientFullName = data.value
                        ContactField.FieldType.PHONE -> booking.clientContacts = data.value
                        ContactField.FieldType.EMAIL -> TODO()
                    }
                }
                // These ids write the same two fields as CLIENT_CONTACT, but their payload is a
                // plain String instead of a ContactField.
                CLIENT_CONTACT_FULLNAME -> booking.clientFullName = data as String
                CLIENT_CONTACT_PHONE -> booking.clientContacts = data as String
                NUTRITION -> booking.nutritionState = data as CalendarOptions
            }
        }
    }

    override fun initElement(nameElement: ElementName, element: ViewElement) {
        // no element needs initialisation here
    }

    /**
     * Replaces the spinner items as a whole. The selected item is set only when the provider has a
     * current selection; otherwise the previous selected value stays.
     */
    fun updateFastBooking(booking: BookingState) {
        spinnerState.items.value = booking.rentObjectsProvider.rentObjects.map { it.toSpinnerItem() }
        booking.rentObjectsProvider.selection.current?.let {
            spinnerState.selected.value = it.toSpinnerItem()
        }

        updateData(BOOKING_SOURCE, booking.idRensaLia)
        updateData(PERIOD_DATE_START, booking.dateDaysStart)
        updateData(PERIOD_DATE_END, booking.dateDaysEnd)
        updateData(CLIENT_CONTACT_FULLNAME, booking.clientFullName)
        // CLIENT_CONTACT and DATE_PERIOD receive the whole booking rather than a single field.
        updateData(CLIENT_CONTACT, booking)
        updateData(DATE_PERIOD, booking)
        updateData(COMMENT_MESSAGE, booking.message)
    }

    /**
     * Tints every element. The bright colour is the same one used for a valid date range on the
     * calendar.
     */
    fun setColorToElements(isBright: Boolean) {
        setPropertiesToAll(ElementUpdate.IntValue(
            Color.parseColor(if (isBright) "#FFC6D6C3" else "#FFD6D6D3")))
    }

    /**
     * Both flows start as null and are filled by updateFastBooking.
     */
    val spinnerState = SpinnerState(MutableStateFlow(null), MutableStateFlow(null))


    /**
     * Only SET_RENTED_ROOM is handled here. Other event ids fall through to the empty branch.
     */
    override fun toModel(viewMediatorEvent: EventBus.Event) {
        when (viewMediatorEvent.eventID as BookingEventID) {
            SET_RENTED_ROOM -> {
                // The spinner item's payload wraps the RentedObject. The provider's selection and
                // idRoom are both set from it, so they point to the same room.
                val data = viewMediatorEvent.data as SpinnerItem
                val rentObject = data.data as RentedObject
                // The collector's selection and idRoom are both set so the stored id
                // matches the selected item.
                bookingState?.value?.rentObjectsProvider?.selection?.select(rentObject)
                bookingState?.value?.idRoom = rentObject.id
            }

            else -> { }
        }
    }
}
