/*
 * Draws a print form through ElementRenderer onto either a bitmap canvas or a single PDF page. The
 * PDF result also carries a separately drawn bitmap of the same form.
 */
package app.documents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import app.print.DateFormatter
import app.print.ElementRenderer
import biz.fenrerel.domain.entity.receipt.PdfDoc
import com.elmelin.printforms.entity.PrintForm
import java.io.ByteArrayOutputStream

/**
 * The page and the bitmap take the form's width and height as pixels.
 */
class DocumentsCreatorServiceImpl(
    private val renderer: ElementRenderer,
    private val dateFormatter: DateFormatter
) : DocumentsCreatorService {

    override fun createImage(form: PrintForm, lang: String): Bitmap {
        val bitmap = Bitmap.createBitmap(form.width, form.height, Bitmap.Config.ARGB_8888)
        renderer.draw(Canvas(bitmap), form, lang)
        return bitmap
    }

    override fun createPdf(form: PrintForm, lang: String): PdfDoc {
        val document = PdfDocument()
        try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(form.width, form.height, 1).create())
            renderer.draw(page.canvas, form, lang)
            document.finishPage(page)
            val out = ByteArrayOutputStream()
            document.writeTo(out)
            // The form is drawn a second time here, by createImage, to make the preview bitmap
            // that goes with the PDF bytes.
            return PdfDoc(createImage(form, lang), out.toByteArray())
        } finally {
            // Closing in finally releases the document even when drawing or writing throws.
            document.close()
        }
    }
}
