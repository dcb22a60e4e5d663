package share

import android.graphics.Bitmap
import java.io.File

/**
 * Saves receipts and reports to the phone's shared storage and shares them with other apps.
 */
interface ReceiptSharer {
    fun savePdfToDocs(pdfData: ByteArray)

    fun shareBitmapAsJpeg(bitmap: Bitmap)

    fun sharePdfBytes(pdfData: ByteArray)

    fun saveCsvReport(file: File)

    fun saveBitmap(bitmap: Bitmap)

    fun shareCsvFile(file: File)
}
