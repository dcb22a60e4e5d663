/*
 * Keeps one editable Booking in an observable holder and moves it through create, load, save and
 * delete requests to the booking use case, which are handed to the base class's runProcess. A
 * booking with id -1 is treated as unsaved: newBooking creates it, saveBooking adds it, and
 * delBooking ignores it. After a save, the attached photos are written as JPEG image files
 * numbered from 1 under the booking's id. getImageFile reads one of those files back into
 * docImage, and the contact methods just forward a phone number to their use cases.
 */
package biz.fenrerel.app.ui.screen.booking

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.requests.MainResponse
import booking.facade.BookingUseCase
import contacts.OpenWhatsAppUseCase
import contacts.PhoneCallUseCase
import contacts.SendMessageUseCase
import imagefiles.GetImageFileUseCase
import imagefiles.SaveImageFileUseCase
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.MutableObservableData
import livedata.ObservableData
import photos.PhotoDocuments

class BookingEditViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var bookingUseCase: BookingUseCase

    @Inject
    lateinit var phoneCallUseCase: PhoneCallUseCase

    @Inject
    lateinit var openWhatsAppUseCase: OpenWhatsAppUseCase

    @Inject
    lateinit var sendMessageUseCase: SendMessageUseCase

    @Inject
    lateinit var saveImageFileUseCase: SaveImageFileUseCase

    @Inject
    lateinit var getImageFileUseCase: GetImageFileUseCase

    /**
     * Injection happens here so the lateinit use cases are set before any public method runs;
     * reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        domainComponent.inject(this)
    }

    private val _bookingLiveData = MutableObservableData<Booking?>(null)
    val bookingLiveData: ObservableData<Booking?> = _bookingLiveData

    /**
     * Carries the loaded bytes together with their position, so an observer can tell which
     * numbered file arrived.
     */
    val docImage = MutableObservableData<BookingImage?>(null)

    class BookingImage(
            val pos: Int,
            val image: ByteArray
    )

    /**
     * Compresses each bitmap to JPEG at quality 90 and saves it with the next number; a picture
     * without a bitmap is skipped and uses no number, so pictures [bitmap, none, bitmap] become
     * files 1 and 2.
     */
    private suspend fun savePhotos(idBooking: Int, photoDocuments: PhotoDocuments) {
        if (!photoDocuments.hasPictures()) return
        // image files are numbered from 1, only pictures with a bitmap count
        var num = 1
        photoDocuments.pictures.forEach { bmp ->
            bmp.bitmap?.let { bitmap ->
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                val image = stream.toByteArray()
                saveImageFileUseCase.execute(num++, idBooking, image)
            }
        }
    }

    fun addFastBooking() {
        _bookingLiveData.value?.let { booking ->
            runProcess({ bookingUseCase.addFastBooking(booking) }, showProgress = true)
        }
    }

    fun call(phoneNumber: String) {
        runProcess({ phoneCallUseCase.execute(phoneNumber) })
    }

    fun delBooking() {
        _bookingLiveData.value?.let { booking ->
            if (booking.id != -1) {
                booking.status = 3 // removed
                runProcess({ bookingUseCase.updateBooking(booking) }, showProgress = true)
            }
        }
    }

    fun getBookingById(bookingId: Int) {
        runProcess(
                requestFunction = { bookingUseCase.getBookingById(bookingId) },
                responseFunction = {
                    _bookingLiveData.value = it
                },
                false
        )
    }

    fun getImageFile(idBooking: Int, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val image = getImageFileUseCase.execute(pos, idBooking)
                // A null or empty result leaves docImage as it was, and any exception is shown
                // only through its message.
                if (!image.isNullOrEmpty()) {
                    docImage.value = BookingImage(pos, image)
                }
            } catch (ex: Exception) {
                showErrorMessage(ex.message.toString())
            }
        }
    }

    fun newBooking(numDays: Int, roomId: Int) {
        // day number converted to milliseconds
        val timestamp = 86400 * 1000L * numDays
        // The id of -1 is what sends saveBooking down the add path.
        val booking = Booking(-1, roomId, 0, timestamp, timestamp, 1)
        _bookingLiveData.value = booking
    }

    fun openWhatsapp(phoneNumber: String) {
        runProcess({ openWhatsAppUseCase.execute(phoneNumber) })
    }

    fun saveBooking(photoDocuments: PhotoDocuments) {
        _bookingLiveData.value?.let { booking ->
            val ix = booking.id
            // Photos are saved only in the response handler: a new booking uses the id returned by
            // the add request, and an existing one uses its own id.
            if (ix == -1) {
                runProcess({ bookingUseCase.addFullBooking(booking) },
                        { response: MainResponse.AddBooking -> savePhotos(response.idBooking, photoDocuments) },
                        showProgress = true)
            } else runProcess({ bookingUseCase.updateBooking(booking) },
                    { savePhotos(booking.id, photoDocuments) },
                    showProgress = true)
        }
    }

    fun sendMessage(phoneNumber: String, message: String) {
        runProcess({ sendMessageUseCase.execute(phoneNumber, message) })
    }

    fun setBooking(booking: Booking) {
        _bookingLiveData.postValue(booking)
    }
}
