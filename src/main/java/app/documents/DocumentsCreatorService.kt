package app.documents

import android.graphics.Bitmap
import biz.fenrerel.domain.entity.receipt.PdfDoc
import com.elmelin.printforms.entity.PrintForm

/**
 * Draws a filled print form as an image or as a one-page PDF.
 */
interface DocumentsCreatorService {
    fun createImage(form: PrintForm, lang: String): Bitmap
    fun createPdf(form: PrintForm, lang: String): PdfDoc
}
