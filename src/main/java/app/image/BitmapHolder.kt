package app.image

import android.graphics.Bitmap

/** An image to preview; subclasses carry the document the image stands for. */
open class BitmapHolder(val bitmap: Bitmap)
