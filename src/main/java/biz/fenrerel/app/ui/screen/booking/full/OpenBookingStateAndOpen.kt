/*
 * Passes the booking state to mediator.toModel as a SET_BOOKING_STATE_AND_OPEN_FULL_BOOKING event,
 * then clears isOpeningBooking even when mediator is null.
 */
package biz.fenrerel.app.ui.screen.booking.full

import app.events.EventType
import app.calculation.mediator.EventBus
import app.booking.model.BookingState

fun BookingFullEditViewModel.setOpenedBookingStateAndOpen(bookingState: BookingState) {
    mediator?.let {
        it.toModel(EventBus.Event(
            EventType.SET_BOOKING_STATE_AND_OPEN_FULL_BOOKING,
            bookingState
        ))
    }
    isOpeningBooking = false
}
