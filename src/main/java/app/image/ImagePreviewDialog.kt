package app.image

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * Shows an image full size, with download, share and WhatsApp actions that hand the shown image
 * to the listener.
 */
class ImagePreviewDialog(
    private val context: Context,
    private val title: String?,
    private val listener: Listener?
) {
    interface Listener {
        fun onClickDownload(previewImage: BitmapHolder)
        fun onClickShare(previewImage: BitmapHolder)
        fun onClickWhatsapp(previewImage: BitmapHolder)
    }

    /** anchor is the view that was tapped; the dialog is centred, so it is only a hint. */
    fun show(image: BitmapHolder, anchor: View?) {
        val imageView = ImageView(context)
        imageView.adjustViewBounds = true
        imageView.setImageBitmap(image.bitmap)
        val builder = AlertDialog.Builder(context).setView(imageView)
        title?.let { builder.setTitle(it) }
        listener?.let { l ->
            builder.setPositiveButton(android.R.string.ok) { _, _ -> l.onClickDownload(image) }
            builder.setNeutralButton("WhatsApp") { _, _ -> l.onClickWhatsapp(image) }
            builder.setNegativeButton("Share") { _, _ -> l.onClickShare(image) }
        }
        builder.show()
    }
}
