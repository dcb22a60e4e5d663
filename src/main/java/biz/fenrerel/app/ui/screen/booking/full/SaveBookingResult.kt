/*
 * After a save, writes the returned booking id into the state and saves photos under that id. It
 * then runs the callback on the main dispatcher.
 */
package biz.fenrerel.app.ui.screen.booking.full

import biz.fenrerel.domain.requests.MainResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.booking.model.BookingState

internal suspend fun BookingFullEditViewModel.saveBookingResult(
    id: MainResponse.ResultId,
    bookingState: BookingState,
    callback: (() -> Unit)?
) {
    bookingState.id = id.idBooking
    val idBooking = id.idBooking
    savePhotos(idBooking)
    withContext(Dispatchers.Main) {
        invokeCallback(callback)
    }
}
