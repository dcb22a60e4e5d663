/*
 * Saves receipts and reports to shared storage and hands them to other apps through share intents,
 * for bitmaps, PDF bytes and CSV files. From Android Q on, the save paths insert a MediaStore row
 * and write through the stream it returns. On older versions they write straight into the public
 * Pictures or Documents folder and build a FileProvider URI. The share-only paths write a temp
 * file, wrap it in a FileProvider URI and start a send intent only when some activity resolves it.
 * Each method runs against the Activity given at construction, which supplies the content
 * resolver, strings and the context for starting activities.
 */
package app.export

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.app.R
import share.ReceiptSharer
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DateFormat
import java.util.Locale

class ReceiptExporter(private val activity: Activity) : ReceiptSharer {

    /**
     * Medium date with short time in the device locale, used only to stamp CSV report file names.
     */
    private var dateFormat: DateFormat =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault())
    /**
     * Writes the bitmap as a full-quality JPEG into Pictures, named by the current epoch
     * milliseconds plus .jpg, then offers it through a chooser around a send intent aimed at the
     * com.whatsapp package.
     */
    private fun saveBitmapAndShare(bitmap: Bitmap) {
        val fileName = "${System.currentTimeMillis()}.jpg"
        // Set inside whichever branch runs; it stays null if the MediaStore insert fails, and then
        // the share step below is skipped.
        var uri: Uri? = null
        val imageStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = activity.contentResolver
            // A null resolver or a failed insert leaves the stream null, so nothing is written.
            contentResolver?.let {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                // The content URI returned here is both the write target and the stream shared
                // below.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                uri?.let {
                    contentResolver.openOutputStream(it)
                }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val image = File(imagesDir, fileName)
            // Before Q the file is written directly and exposed to other apps through this
            // FileProvider URI.
            uri = FileProvider.getUriForFile(activity, "com.example.bookingapp.MainScreen.provider", image)
            FileOutputStream(image)
        }

        // use closes the stream even if compress throws; the toast shows only when a stream was
        // opened and compress returned.
        imageStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            Toast.makeText(activity, "Saved to Photos", Toast.LENGTH_SHORT).show()
        }

        // Sharing depends only on having a URI, not on whether the write above happened.
        uri?.let { imageUri ->
            Intent(Intent.ACTION_SEND).apply {
                `package` = "com.whatsapp"
                putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.receipt_share_message))
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "image/*"
                // Grants the receiving app read access to the content URI it is handed.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.let { sendIntent ->
                try {
                    val shareIntent = Intent.createChooser(sendIntent, "Share with")
                    // Assignment replaces any flags already on the chooser intent, leaving only
                    // NEW_TASK.
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(activity, shareIntent, null)
                    UseCaseResult<Any>(data = null, status = UseCaseResult.Status.SUCCESS)
                } catch (e: Exception) {
                    UseCaseResult<Any>(
                        data = null,
                        message = e.message.toString(),
                        status = UseCaseResult.Status.ERROR
                    )
                }
            }
        }
    }

    /**
     * Same flow as the bitmap path, but writes the raw PDF bytes into Documents and shares them
     * with type application/pdf.
     */
    override fun savePdfToDocs(pdfData: ByteArray) {
        val fileName = "${System.currentTimeMillis()}.pdf"
        var uri: Uri? = null

        val imageStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = activity.contentResolver
            contentResolver?.let {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
                }
                // Documents content goes into the generic external Files collection, since the
                // Images collection used for JPEGs holds images.
                uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                uri?.let { contentResolver.openOutputStream(it) }
            }
        } else {
            val docsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val image = File(docsDir, fileName)
            uri = FileProvider.getUriForFile(activity, "com.example.bookingapp.MainScreen.provider", image)
            FileOutputStream(image)
        }

        imageStream?.use {
            it.write(pdfData)
            Toast.makeText(activity, "Saved to Docs", Toast.LENGTH_SHORT).show()
        }
        uri?.let { imageUri ->
            Intent(Intent.ACTION_SEND).apply {
                `package` = "com.whatsapp"
                putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.receipt_share_message))
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "application/pdf"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.let { sendIntent ->
                try {
                    val shareIntent = Intent.createChooser(sendIntent, "Share with")
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(activity, shareIntent, null)
                    UseCaseResult<Any>(data = null, status = UseCaseResult.Status.SUCCESS)
                } catch (e: Exception) {
                    UseCaseResult<Any>(
                        data = null,
                        message = e.message.toString(),
                        status = UseCaseResult.Status.ERROR
                    )
                }
            }
        }
    }

    /**
     * Shares without saving to shared storage: the JPEG goes to a temp file in the default temp
     * directory, and getUriForFile throws if that location is outside the provider's configured
     * paths.
     */
    override fun shareBitmapAsJpeg(bitmap: Bitmap) {
        val tempFile = File.createTempFile("roombooking_receipt_", ".jpeg")
        FileOutputStream(tempFile).also {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            // Closed before the URI is built so the compressed bytes are flushed to disk before
            // another app reads them.
            it.close()
        }
        val imageUri: Uri = FileProvider.getUriForFile(
            activity,
            "com.example.bookingapp.MainScreen.provider",
            tempFile
        )
        ShareCompat.IntentBuilder(activity).apply {
            setType("image/jpeg")
            setStream(imageUri)
        }.intent.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The intent starts only when some activity can handle it; otherwise the method
            // returns without any message.
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(this)
            }
        }
    }

    /**
     * PDF twin of shareBitmapAsJpeg: writes the bytes to a temp .pdf file and shares it through
     * the same provider.
     */
    override fun sharePdfBytes(pdfData: ByteArray) {
        val tempFile = File.createTempFile("roombooking_receipt_", ".pdf")
        FileOutputStream(tempFile).also {
            it.write(pdfData)
            it.close()
        }
        val imageUri: Uri = FileProvider.getUriForFile(
            activity,
            "com.example.bookingapp.MainScreen.provider",
            tempFile
        )
        ShareCompat.IntentBuilder(activity).apply {
            setType("application/pdf")
            setStream(imageUri)
        }.intent.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(this)
            }
        }
    }

    /**
     * Copies the CSV file's bytes into Documents under "report " plus a locale-formatted
     * timestamp; unlike the other save paths it opens no share intent and shows no toast.
     */
    override fun saveCsvReport(file: File) {
        // The time part uses ':' in many locales and the date part '/' in some, which file names
        // may not hold, so "3:07" becomes "3-07".
        val sanitizedTimestamp = dateFormat.format(System.currentTimeMillis()).replace(":", "-").replace("/", "-")
        val fileName = "report $sanitizedTimestamp"
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.contentResolver?.let {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.Files.FileColumns.MIME_TYPE, "text/csv")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
                }

                // A failed insert yields no stream, so the copy below is skipped.
                it.insert(MediaStore.Files.getContentUri("external"), contentValues)?.let { uri ->
                    it.openOutputStream(uri)
                }
            }
        } else {
            val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            FileOutputStream(File(docs, fileName))
        }
        outputStream?.use {
            // The whole file is read into memory at once before being written out.
            val csvBytes = file.readBytes()
            it.write(csvBytes)
        }
    }

    /**
     * Goes through saveBitmapAndShare, so saving a bitmap also opens the share chooser.
     */
    override fun saveBitmap(bitmap: Bitmap) {
        saveBitmapAndShare(bitmap)
    }

    /**
     * Shares the caller's file directly without copying it; getUriForFile throws if the file lies
     * outside the provider's configured paths.
     */
    override fun shareCsvFile(file: File) {
        val imageUri: Uri = FileProvider.getUriForFile(
            activity,
            "com.example.bookingapp.MainScreen.provider",
            file
        )
        ShareCompat.IntentBuilder(activity).apply {
            setType("text/csv")
            setStream(imageUri)
        }.intent.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(this)
            }
        }
    }
}
