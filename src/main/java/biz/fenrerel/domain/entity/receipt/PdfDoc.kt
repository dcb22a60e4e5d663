/*
 * Pairs a Bitmap preview with the document's raw bytes in one object.
 */
package biz.fenrerel.domain.entity.receipt

import android.graphics.Bitmap

class PdfDoc(
    val preview: Bitmap,
    val pdfDocument: ByteArray
)
