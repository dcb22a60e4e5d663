/*
 * Moves booking document photos and rental object photos between the app and the server as byte
 * arrays, all on the injected dispatcher. Uploads do not use the JSON request helper: they write a
 * raw two-part body and describe its layout in a header. Downloads go through handleRequest and
 * receive the image as a Base64 string inside an ApiResponse.
 */
package app.net.booking

import android.util.Base64
import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.files.GetImageDTO
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import photo.PhotoSource
import repository.BaseRepository

/**
 * Предоставляет доступ к фотографиям документов бронирования и объектов аренды
 */
class BookingPhotoRemoteSource(
    val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), PhotoSource {

    override suspend fun setRentObjectPhoto(photoId: Int, rentObjectId: Int, data: ByteArray) {
        return withContext(dispatcher) {
            // The control fields are written by hand as a JSON string and become the first part of
            // the upload body.
            val packet = "{\"action\":\"set_rent_object_photo\", \"id_photo\": \"$photoId\", \"id_rent_object\": $rentObjectId}"

            val encodedPacket = Base64.encode(packet.toByteArray(), Base64.NO_WRAP)
            val encodedData = Base64.encode(data, Base64.NO_WRAP)

            // The body is the encoded packet followed at once by the encoded image with no
            // separator, so the two parts can be split only by the lengths in the header.
            val compositePacket = encodedPacket + encodedData
            // These are the lengths of the encoded parts. A 3000-byte image becomes 4000 Base64
            // bytes, so with a 120-byte encoded packet the header reads "120;4000;".
            val header = "${encodedPacket.size};${encodedData.size};"

            val httpResponse = httpNetConnectionFactory.createConnection(compositePacket, true)

            // The header is set on the connection object before send, so it goes out with this
            // request.
            httpResponse.headers["X-U-Packet"] = header

            // A timeout while reading the reply is passed on to the caller, since the upload may not
            // have been stored, as is any other exception.
            httpResponse.send()

            return@withContext
        }
    }

    override suspend fun getBookingPhotoDoc(photoNumber: Int, bookingId: Int): ByteArray {
        return withContext(dispatcher) {
            val request = ApiRequest<Nothing>(
                action = "get_booking_photo_doc",
                params = GetImageDTO(photoNumber, bookingId)
            )

            // The nullable String token lets result_data arrive as null when no image is returned.
            val type = object : TypeToken<ApiResponse<String?>>() {}.type

            handleRequest<String?>(request, type).let {
                it as ApiResponse<String?>

                // A null result_data counts as failure, and its result_message becomes the
                // exception text. Otherwise the string is decoded back into raw image bytes.
                val data = it.result_data ?: throw Exception(it.result_message)
                Base64.decode(data, Base64.NO_WRAP)
            }
        }
    }

    override suspend fun setBookingPhotoDoc(photoNumber: Int, bookingId: Int, data: ByteArray) {
        return withContext(dispatcher) {
            // The filename comes from the photo number, so photo 2 is stored as photo_doc_2. The
            // rest of the upload mirrors setRentObjectPhoto.
            val packet = "{\"action\":\"set_booking_photo_doc\", " +
                         "\"filename\": \"photo_doc_$photoNumber\", " +
                         "\"id_booking\": $bookingId}"

            val encodedPacket = Base64.encode(packet.toByteArray(), Base64.NO_WRAP)
            val encodedData = Base64.encode(data, Base64.NO_WRAP)

            val compositePacket = encodedPacket + encodedData
            val header = "${encodedPacket.size};${encodedData.size};"

            val httpResponse = httpNetConnectionFactory.createConnection(compositePacket, true)

            httpResponse.headers["X-U-Packet"] = header

            // As in setRentObjectPhoto, a SocketTimeoutException here reaches the caller.
            httpResponse.send()
        }
    }

    override suspend fun getRentObjectPhoto(photoId: Int, rentObjectId: Int): ByteArray {
        return withContext(dispatcher) {
            val request = ApiRequest<Nothing>(
                action = "get_rent_object_photo",
                params = GetImageDTO(photoId, rentObjectId)
            )

            val type = object : TypeToken<ApiResponse<String?>>() {}.type

            handleRequest<String?>(request, type).let {
                it as ApiResponse<String?>

                // This follows the same failure rule as getBookingPhotoDoc: missing data raises an
                // Exception that carries the server's message.
                val data = it.result_data ?: throw Exception(it.result_message)
                Base64.decode(data, Base64.NO_WRAP)
            }
        }
    }
}
