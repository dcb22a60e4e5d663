package photo

/** Photos of booking documents and of rent objects, as raw image bytes. */
interface PhotoSource {
    suspend fun setRentObjectPhoto(photoId: Int, rentObjectId: Int, data: ByteArray)
    suspend fun getBookingPhotoDoc(photoNumber: Int, bookingId: Int): ByteArray
    suspend fun setBookingPhotoDoc(photoNumber: Int, bookingId: Int, data: ByteArray)
    suspend fun getRentObjectPhoto(photoId: Int, rentObjectId: Int): ByteArray
}
