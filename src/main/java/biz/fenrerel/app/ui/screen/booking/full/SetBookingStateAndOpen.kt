/*
 * Takes the same steps as setOpenedBookingStateAndOpen: sends the state to mediator.toModel, then
 * resets isOpeningBooking to false.
 */
package biz.fenrerel.app.ui.screen.booking.full

import app.events.EventType
import app.calculation.mediator.EventBus
import app.booking.model.BookingState

fun BookingFullEditViewModel.setBookingStateAndOpen(bookingState: BookingState) {
    mediator?.let {
        it.toModel(EventBus.Event(
            EventType.SET_BOOKING_STATE_AND_OPEN_FULL_BOOKING,
            bookingState
        ))
    }
    isOpeningBooking = false

}
