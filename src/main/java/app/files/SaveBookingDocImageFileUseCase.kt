package app.files

import photo.PhotoSource

/**
 * Stores the document photo bytes in slot pos (1..3) of a saved booking.
 */
class SaveBookingDocImageFileUseCase(private val source: PhotoSource) {
    suspend fun execute(pos: Int, idBooking: Int, data: ByteArray) {
        source.setBookingPhotoDoc(pos, idBooking, data)
    }
}
