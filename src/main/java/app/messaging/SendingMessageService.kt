package app.messaging

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands messages to a client over to the messaging apps on the device: a text goes to the SMS
 * app, a chat and an image go to WhatsApp.
 */
class SendingMessageService(private val context: Context) {

    fun sendMessage(phoneNumber: String, message: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
        intent.putExtra("sms_body", message)
        start(intent)
    }

    /** Opens the WhatsApp chat with this number, with the text typed in. */
    fun openWhatsAppDialog(phoneNumber: String, message: String) {
        val uri = Uri.parse("https://api.whatsapp.com/send")
            .buildUpon()
            .appendQueryParameter("phone", digits(phoneNumber))
            .appendQueryParameter("text", message)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(WHATSAPP_PACKAGE)
        start(intent)
    }

    /** Shares the image (a receipt) with the text to this WhatsApp contact. */
    fun sendImageMessage(phoneNumber: String, message: String, bitmap: Bitmap) {
        val file = File(context.cacheDir, "receipt.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra("jid", digits(phoneNumber) + "@s.whatsapp.net")
        intent.setPackage(WHATSAPP_PACKAGE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(intent)
    }

    private fun digits(phoneNumber: String) = phoneNumber.filter { it.isDigit() }

    private fun start(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val PROVIDER_AUTHORITY = "com.example.bookingapp.MainScreen.provider"
    }
}
