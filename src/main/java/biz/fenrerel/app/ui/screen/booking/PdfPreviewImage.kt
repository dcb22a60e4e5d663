/*
 * Holds a preview bitmap through BitmapHolder together with its associated PdfDoc.
 */
package biz.fenrerel.app.ui.screen.booking

import android.graphics.Bitmap
import biz.fenrerel.domain.entity.receipt.PdfDoc
import app.image.BitmapHolder

class PdfPreviewImage(bitmap: Bitmap, val pdfDoc: PdfDoc): BitmapHolder(bitmap)
