package biz.fenrerel.app.booking

import app.booking.model.BookingState
import app.booking.model.RentObjectsProvider
import app.booking.model.RoomItemCollector
import app.element.ElementId
import app.events.EventType
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastMediator
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prolongation.ProlongationBox
import java.util.TimeZone

/** The booking period rules: the day count moves the end, prolongation extends from the end, the day count follows the dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingPeriodRulesTest {
    private val state = BookingState(-1, 2, 0, 1, RentObjectsProvider(emptyList(), RoomItemCollector()))
    private val mediator = BookingFastMediator().apply { bookingState = MutableStateFlow(state) }
    // What the form's elements call on a change (the mediator hands it to them).
    @Suppress("UNCHECKED_CAST")
    private val change = BookingFastMediator::class.java.getDeclaredMethod("getObservable")
        .apply { isAccessible = true }.invoke(mediator) as (Enum<*>, Any) -> Unit

    @Test
    fun periodAndDayCounts() {
        state.dateDaysStart = 19753; state.dateDaysEnd = 19753 // 2024-01-31
        change(EventType.PROLONGATION, ProlongationBox.Period.MONTH)
        assertEquals(19782, state.dateDaysEnd) // to 2024-02-29: a month from Jan 31 in a leap year is 29 days
        change(EventType.PROLONGATION, ProlongationBox.Period.WEEK)
        assertEquals(19789, state.dateDaysEnd)
        change(ElementId.AMOUNT_OF_DAYS, 3) // the day count keeps the start, moves the end
        assertEquals(listOf(19753, 19756), listOf(state.dateDaysStart, state.dateDaysEnd))
        change(EventType.PERIOD_DATE_START, 19750) // a date edit keeps the other end
        assertEquals(listOf(19750, 19756), listOf(state.dateDaysStart, state.dateDaysEnd))
    }

    @Test
    fun aMonthIsCountedInDaysWhateverTheDevicesTimeZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            state.dateDaysStart = 19753; state.dateDaysEnd = 19753 // 2024-01-31
            change(EventType.PROLONGATION, ProlongationBox.Period.MONTH)
            assertEquals(19782, state.dateDaysEnd) // 2024-02-29
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
