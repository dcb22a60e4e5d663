/*
 * Hands the photo document file to mediator.toModel as a SET_BOOKING_PHOTO_DOC event, and does
 * nothing when mediator is null.
 */
package biz.fenrerel.app.ui.screen.booking.full

import biz.fenrerel.domain.entity.files.PhotoDocFile
import app.events.EventType
import app.calculation.mediator.EventBus

fun BookingFullEditViewModel.setBookingPhotoDoc(photoDocFile: PhotoDocFile) {
    mediator?.let {
        it.toModel(EventBus.Event(EventType.SET_BOOKING_PHOTO_DOC, photoDocFile))
    }
}
