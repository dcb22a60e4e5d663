package app.files

import biz.fenrerel.domain.entity.files.PhotoDocFile
import photo.PhotoSource

/**
 * Loads the document photo in slot pos (1..3) of a booking; null when the slot holds no bytes.
 */
class GetBookingDocImageFileUseCase(private val source: PhotoSource) {
    suspend fun execute(pos: Int, idBooking: Int): PhotoDocFile? {
        val data = source.getBookingPhotoDoc(pos, idBooking)
        // A loaded photo is not new, so it is not written back on the next save.
        return if (data.isEmpty()) null else PhotoDocFile(pos, data, false)
    }
}
