/*
 * Draws a card as a rounded rectangle inset 12 dp inside its bounds, on top of a blurred shadow.
 * Unless the shadow radius is zero, the shadow is rendered into a new bitmap on every draw.
 * createShadowBitmap draws a rounded rect entirely outside the bitmap and offsets its shadow layer
 * back in, so only the shadow lands in the bitmap. draw places that bitmap 2 × shadowRadius up and
 * left of the bounds and paints the fill over it; noShadow turns off both the shadow colour and
 * the radius.
 */
package app.feedback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.density.DensityUtils
import app.res.CardStyle
import app.res.DimenIds

class ShadowDrawable(
    private val context: Context,
    noShadow: Boolean = false,
    private val color: Int = CardStyle.cardColor,
) : Drawable() {
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Transparent when noShadow is set; the radius is 0 then as well, which skips the bitmap
     * entirely.
     */
    private val shadowColor: Int =
        ContextCompat.getColor(
            context,
            if (noShadow) android.R.color.transparent else CardStyle.cardShadowColor,
        )
    private var shadowRadius = if (noShadow) 0f else context.resources.getDimension(DimenIds.marginXLarge)
    private val cornerRadius: Float = context.resources.getDimension(DimenIds.marginSmall)
    private val rect = RectF()

    init {
        // Configure paint settings
        shadowPaint.color = -0x1
        // color is a colour resource id, resolved here.
        fillPaint.color = ContextCompat.getColor(context, color)

        // Set shadow for drawing rectangles or paths
        shadowPaint.setShadowLayer(
            shadowRadius, 0f, 0f, shadowColor,
        )
    }

    private fun createShadowBitmap(
        width: Int,
        height: Int,
    ): Bitmap {
        // The bitmap is the bounds plus 4 × shadowRadius on each axis, leaving room for the blur
        // on both sides.
        val extraShadowWidth = 4 * shadowRadius.toFloat()
        val extraShadowWidthBySetting = shadowRadius
        val inDpWidth = width.toFloat()
        val inDpHeight = height.toFloat()

        shadowPaint.setShadowLayer(
            shadowRadius,
            (inDpWidth + 2 * extraShadowWidthBySetting),
            (inDpHeight + 2 * extraShadowWidthBySetting) + DensityUtils.dpToPx(2, context),
            shadowColor,
        )

        // Create the bitmap with adjusted size
        val bitmap =
            Bitmap.createBitmap(
                (inDpWidth + extraShadowWidth).toInt(),
                (inDpHeight + extraShadowWidth).toInt(),
                Bitmap.Config.ARGB_8888,
            )
        val margin = DensityUtils.dpToPx(10, context)
        // The indexed set calls rect.set(left, top, right, bottom), so the shape ends margin
        // pixels above and left of the bitmap origin. The offset of size + 2 × radius then moves
        // its shadow inside: at density 1 with width 100 and radius 10, the rect spans −90 to −10
        // and its shadow 30 to 110 in a 140 px bitmap, and the vertical offset adds 2 dp more.
        // Corners use shadowRadius rather than cornerRadius.
        rect[margin - inDpWidth, margin - inDpHeight, -margin.toFloat()] = -margin.toFloat()
        val canvas = Canvas(bitmap)
        canvas.drawRoundRect(rect, shadowRadius, shadowRadius, shadowPaint)

        return bitmap
    }

    /**
     * Read at the next draw; 0 turns the shadow bitmap off.
     */
    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
    }

    override fun draw(canvas: Canvas) {
        // Get width and height of the drawable
        val width = bounds.width()
        val height = bounds.height()

        // Drawing rect
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()

        if (shadowRadius != 0f) {
            val bitmap = createShadowBitmap(width, height)
            // Shifting by 2 × radius puts the shadow in that example at left + 10 to left + 90,
            // around the fill inset by 12 dp.
            canvas.drawBitmap(
                bitmap,
                left - 2 * shadowRadius,
                top - 2 * shadowRadius,
                null,
            )
        }

        val padding = DensityUtils.dpToPx(12, context)
        val rectF =
            RectF(
                left + padding,
                top + padding,
                left + width - padding,
                top + height - padding,
            )
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint)
    }

    /**
     * Applies to both paints; the bitmap itself is drawn with a null paint, so alpha reaches the
     * shadow only through shadowPaint while the bitmap is being built.
     */
    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always reports translucent, since the shadow and rounded corners leave pixels partly
     * covered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
