/*
 * Sends LOAD_BOOKING_PHOTO_DOC with the position to the mediator's listeners, and is skipped when
 * mediator is null.
 */
package biz.fenrerel.app.ui.screen.booking.full

import app.events.EventType
import app.calculation.mediator.EventBus

fun BookingFullEditViewModel.loadBookingPhotoDoc(pos: Int) {
    mediator?.let {
        it.sendEventToListeners(EventType.LOAD_BOOKING_PHOTO_DOC, pos)
    }
}
