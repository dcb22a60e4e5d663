package app.files

import photo.PhotoSource

/** Uploads the bytes as photo number photoId of a rent object. */
class SaveRentObjectImageFileUseCase(private val photoSource: PhotoSource) {
    suspend operator fun invoke(photoId: Int, idRentObject: Int, data: ByteArray) =
        photoSource.setRentObjectPhoto(photoId, idRentObject, data)
}
