/*
 * Downloads and uploads booking photo documents by index. A download arrives as a Base64 string
 * inside an ApiResponse and is decoded to raw bytes. An upload skips ApiRequest and sends one
 * body: a hand-built JSON header and the image, both Base64-encoded, with their lengths in a
 * custom header.
 */
package biz.fenrerel.data.repositories.remote

import android.util.Base64
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.requests.MainRequest
import com.google.gson.reflect.TypeToken
import httpnet.HttpNetConnectionFactory
import repositories.FilesRepository

// Прилаги к бронированиям

class FilesRepositoryImpl(val httpNetConnectionFactory: HttpNetConnectionFactory) :
    BaseRepository(httpNetConnectionFactory), FilesRepository {

    override suspend fun getImageFile(photoIndex: Int, bookingId: Int): ByteArray {
        val request = ApiRequest(
            "get_booking_photo_doc",
            MainRequest.GetImage(photoIndex, bookingId)
        )
        val type = object: TypeToken<ApiResponse<String>>() {}.type
        val dataResponse = get(request, type)

        // A null result_data counts as failure, and result_message becomes the exception text.
        val bytes = dataResponse.result_data ?: throw Exception(dataResponse.result_message)

        return Base64.decode(bytes, Base64.NO_WRAP)
    }

    override suspend fun saveImageFile(photoIndex: Int, bookingId: Int, image: ByteArray)
    {
        val apiRequest = "{\"action\":\"set_booking_photo_doc\", \"filename\": \"photo_doc_$photoIndex\", \"id_booking\": $bookingId}"

        val apiRequestBytes = Base64.encode(apiRequest.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val imageBytes = Base64.encode(image, Base64.NO_WRAP)

        // The encoded JSON and the encoded image are joined with no separator, so the X-U-Packet
        // lengths are the only record of where the JSON ends.
        val data = apiRequestBytes + imageBytes

        // Lengths of the JSON part and the image part of the packet
        val buf1 = apiRequestBytes.size.toString() + ";" + imageBytes.size.toString() + ";"

        val httpConn = httpNetConnectionFactory.createConnection(data)
        // The header value has the form "jsonLen;imageLen;" in encoded bytes. For example, a JSON
        // part encoding to 120 bytes and a 300-byte image encoding to 400 bytes give "120;400;".
        // The header is set before execute() sends the request.
        httpConn.headers()["X-U-Packet"] = buf1

        httpConn.execute()
    }
}
