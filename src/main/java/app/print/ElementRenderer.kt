/*
 * Draws a print form onto an Android Canvas: draw clears the canvas to white, gets a tree of
 * ElementLayout entries from PrintFormRenderer.render and walks it with drawElements. One Paint is
 * shared by the render call and every drawing step. For each element, drawElements sets rotation,
 * blur and corner state, picks drawText, drawBox or drawFrame by element type, then clears that
 * state before moving on to the element's children.
 */
package app.print

import app.geometry.Bounds
import app.print.ElementLayout.HorizontalAlignment
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.FrameElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.entity.Element
import com.elmelin.printforms.entity.PrintForm

class ElementRenderer(
        private val layoutDriver: PrintFormRenderer,
        withFlags: Boolean,
        private val fontScale: Int
) {
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val defaultColor = Color.BLACK

    /**
     * When withFlags is true, the flag set is replaced by ANTI_ALIAS_FLAG alone, which clears any
     * other flags the Paint started with.
     */
    init {
        if (withFlags) paint.apply { flags = Paint.ANTI_ALIAS_FLAG }
    }

    private fun drawBox(element: BoxElement, bounds: Bounds, paint: Paint, canvas: Canvas, offset: Bounds) {
        paint.color = element.options?.color ?: defaultColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = element.borderWith
        // Bounds are relative to the parent, so offset left and top are added to reach canvas
        // coordinates.
        canvas.drawRect(offset.left + bounds.left, offset.top + bounds.top, offset.left + bounds.right, offset.top + bounds.bottom, paint)
    }

    private fun drawFrame(element: FrameElement, bounds: Bounds, paint: Paint, canvas: Canvas, offset: Bounds) {
        // Draw Left & Right & Top & Bottom
        paint.color = element.options?.color ?: defaultColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = element.borderWith

        canvas.drawRect(offset.left + bounds.left, offset.top + bounds.top, offset.left + bounds.right, offset.top + bounds.bottom, paint)
    }

    private fun drawElements(elements: List<ElementLayout>, canvas: Canvas, offset: Bounds) {
        elements.forEach { elementLayout ->
            elementLayout.element.options?.let { options ->
                options.rotate?.let {
                    // Rotation turns around the canvas origin. This save is matched by the restore
                    // after drawing, which also runs only when rotate is non-null, so save and
                    // restore stay balanced.
                    canvas.save()
                    canvas.rotate(it.toFloat())
                }
                options.innerBlur?.let {
                    paint.maskFilter = BlurMaskFilter(it.toFloat(), BlurMaskFilter.Blur.INNER)
                }
                // If both blurs are set, the outer blur replaces the inner one.
                options.outerBlur?.let {
                    paint.maskFilter = BlurMaskFilter(it.toFloat(), BlurMaskFilter.Blur.OUTER)
                }
                options.corner?.let {
                    paint.pathEffect = CornerPathEffect(it.toFloat())
                }
            }
            // DateTextElement is matched before TextElement and drawn through the same text path.
            // Element types not listed draw nothing, but their children are still visited.
            when (elementLayout.element) {
                is DateTextElement   ->
                    drawText(elementLayout, elementLayout.element as TextElement, paint, canvas, offset)
                is TextElement       ->
                    drawText(elementLayout, elementLayout.element, paint, canvas, offset)
                is BoxElement        ->
                    drawBox(elementLayout.element, elementLayout.bounds, paint, canvas, offset)
                is FrameElement      ->
                    drawFrame(elementLayout.element, elementLayout.bounds, paint, canvas, offset)
            }

            // The paint is shared, so filters and effects are cleared here to keep them from
            // carrying over to the next element.
            if (paint.maskFilter != null) {
                paint.maskFilter = null
            }

            if (paint.pathEffect != null) {
                paint.pathEffect = null
            }
            if (elementLayout.element.options?.rotate != null) {
                canvas.restore()
            }
            // Children are drawn after restore, so without this element's rotation, and they use
            // this element's bounds as their offset.
            elementLayout.children?.let { drawElements(it, canvas, elementLayout.bounds) }
        }
    }

    private fun drawText(layout: ElementLayout, element: TextElement, paint: Paint, canvas: Canvas, offset: Bounds) {
        paint.style = Paint.Style.FILL
        paint.textSize = scaleFontSize(element.textSize)
        // The bold or normal style is derived from the paint's current typeface.
        paint.typeface = if (element.isBold) {
            Typeface.create(paint.typeface, Typeface.BOLD)
        } else {
            Typeface.create(paint.typeface, Typeface.NORMAL)
        }
        paint.isUnderlineText = element.isUnderLine

        val metrics = Paint.FontMetrics()
        paint.getFontMetrics(metrics)
        paint.color = element.options?.color ?: defaultColor

        // x,y offset
        var x = 0f
        // The text baseline starts at the offset top, and bounds.top is added when drawing.
        val y = offset.top

        // matrix params
        val textMatrix = element.textMatrix

        // x shift from the element's attraction and margin
        when (layout.element.attraction.toHorizontalAlignment()) {
            // Example: with margin left 8, offset.left 10 and bounds.left 20, text starts at x 38.
            // FROM_RIGHT subtracts margin.right instead, and centered alignment adds no shift.
            HorizontalAlignment.FROM_LEFT   -> x = layout.element.margin.left.toFloat()
            HorizontalAlignment.FROM_RIGHT  -> x = -layout.element.margin.right.toFloat()
            else -> x = 0f
        }

        // draw with matrix
        if (textMatrix == null) {
            canvas.drawText(element.text, x + offset.left + layout.bounds.left, y + layout.bounds.top, paint)
        } else {
            // Each line moves down by heightText, so with heightText 12 the third line sits 24
            // below the first. Null lines draw nothing.
            textMatrix.lines?.forEachIndexed { index, s ->
                canvas.drawText(s, x + offset.left + layout.bounds.left, y + layout.bounds.top + (index * textMatrix.heightText), paint)
            }
        }
    }

    /**
     * Example: textSize 10 with fontScale 3 gives 30f.
     */
    private fun scaleFontSize(i: Int): Float = (i * fontScale).toFloat()

    /**
     * Any exception thrown by render propagates to the caller.
     */
    @Throws(Exception::class)
    fun draw(canvas: Canvas, printForm: PrintForm, lang: String) {
        canvas.drawColor(Color.WHITE)
        // The root offset has zero left and top and the canvas size, so top-level bounds are used
        // as canvas coordinates.
        drawElements(
                layoutDriver.render(
                        printForm,
                        paint,
                        canvas,
                        lang
                ),
                canvas,
                Bounds(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), Element.Margin(0, 0, 0, 0))
        )
    }

}
