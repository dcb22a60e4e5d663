package app.files

import photo.PhotoSource

/** Loads the bytes of photo number photoId of a rent object. */
class GetRentObjectImageFileUseCase(private val photoSource: PhotoSource) {
    suspend operator fun invoke(photoId: Int, idRentObject: Int): ByteArray =
        photoSource.getRentObjectPhoto(photoId, idRentObject)
}
