/*
 * A custom View that, on every draw, builds a fixed booking receipt (a bordered root rectangle,
 * two captions, two dates and an arrow), lays it out and paints it. Layout runs in two passes:
 * first elements with no parent, sized against the whole canvas, then child elements inside their
 * parent's box. Each element is placed from anchors that point at already placed items in the
 * shared layoutItems list, so list order matters. Painting then walks the placed items in the same
 * order, stroking rectangles and filling text with one Paint.
 */
package biz.fenrerel.app.utils.receipt

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import receiptlayout.ElementConstraints
import receiptlayout.ElementConstraints.Anchor
import receiptlayout.ElementConstraints.Side
import app.element.ElementId
import receiptlayout.LayoutItem
import receiptlayout.Margins
import receiptlayout.Receipt
import receiptlayout.ReceiptElement
import receiptlayout.RectElement
import receiptlayout.TextElement

class BookingReceiptView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val r: Resources = context.resources

    /**
     * Shared by layoutElements and findItemById, and rebuilt on each layout pass; anchors resolve
     * only against items already added here.
     */
    private val layoutItems: MutableList<LayoutItem> = mutableListOf()

    val receipt: Receipt?
        get() = null

    private fun layoutElement(
        element: ReceiptElement,
        paint: Paint,
        areaWidth: Float,
        areaHeight: Float,
        areaLeft: Float = 0f,
        areaTop: Float = 0f
    ): LayoutItem {

        if (element is TextElement) { // place and measure text element

            // Text size and stroke are set before measureText so the measured width matches the
            // size the text is later drawn at.
            paint.textSize = dpToPxInt(element.textSize)
            paint.strokeWidth = dpToPxInt(element.strokeWidth)
            val measure = paint.measureText(element.text)

            // The value computed here is the text's left x, not a center. With both horizontal
            // anchors the text is centered between them: for anchor x values 100 and 300 and a
            // measured width of 80, 100 + 100 - 40 = 160.
            val xCenter = if (element.constraints.hasLeft() && element.constraints.hasRight()) {
                val cLeft = element.constraints.left!!
                val itemLeft = findItemById(cLeft.targetId)
                val xLeft = (if (cLeft.isStart) itemLeft.left else itemLeft.right)
                val cRight = element.constraints.right!!
                val itemRight = findItemById(cRight.targetId)
                val xRight = (if (cRight.isStart) itemRight.left else itemRight.right)
                xLeft + (xRight - xLeft) / 2 - measure / 2
            } else if (element.constraints.hasLeft()) {
                val cLeft = element.constraints.left!!
                val itemLeft = findItemById(cLeft.targetId)
                val xLeft = if (cLeft.isStart) itemLeft.left else itemLeft.right
                xLeft + dpToPxInt(element.margin.left)
            } else if (element.constraints.hasRight()) {
                val cRight = element.constraints.right!!
                val itemRight = findItemById(cRight.targetId)
                val xRight = if (cRight.isStart) itemRight.left else itemRight.right
                // With only a right anchor the text's right edge sits margin.right before the
                // anchor x, so its left x is that minus the measured width.
                xRight - measure - dpToPxInt(element.margin.right)
            } else {
                areaLeft + dpToPxInt(element.margin.left)
            }

            // The y computed here is later passed to drawText as the baseline. With both vertical
            // anchors at 50 and 150 and 22dp text at density 2 (44px), the baseline is 50 + 50 +
            // 22 = 122.
            val yCenter = if (element.constraints.hasTop() && element.constraints.hasBottom()) {
                val cTop = element.constraints.top!!
                val itemTop = findItemById(cTop.targetId)
                val yTop = (if (cTop.isStart) itemTop.top else itemTop.bottom)
                val cBottom = element.constraints.bottom!!
                val itemBottom = findItemById(cBottom.targetId)
                val yBottom = if (cBottom.isStart) itemBottom.top else itemBottom.bottom
                yTop + (yBottom - yTop) / 2 + dpToPxInt(element.textSize) / 2
            } else if (element.constraints.hasTop()) {
                val cTop = element.constraints.top!!
                val itemTop = findItemById(cTop.targetId)
                val yTop = (if (cTop.isStart) itemTop.top else itemTop.bottom)
                yTop + dpToPxInt(element.margin.top)
            } else if (element.constraints.hasBottom()) {
                val cBottom = element.constraints.bottom!!
                val itemBottom = findItemById(cBottom.targetId)
                val yBottom = if (cBottom.isStart) itemBottom.top else itemBottom.bottom
                yBottom - dpToPxInt(element.margin.bottom)
            } else {
                // With no vertical anchor the text size is added so the glyphs sit below the area
                // top: 22dp text and a 10dp top margin at density 2 give areaTop + 44 + 20.
                areaTop + dpToPxInt(element.textSize) + dpToPxInt(element.margin.top)
            }

            // The stored box runs from the left x and baseline to the left x plus the measured
            // width and the baseline plus the text size in pixels; anchors on other elements read
            // these edges.
            return LayoutItem(element, xCenter, yCenter, xCenter + measure, yCenter + dpToPxInt(element.textSize))

        } else if (element is RectElement) {

            val xLeft: Float
            // The right edge defaults to the area's right edge and is only replaced when both
            // horizontal anchors are set; margin.right is subtracted afterwards in every case.
            var xRight: Float = areaLeft + areaWidth
            if (element.constraints.hasLeft() && element.constraints.hasRight()) {
                val cLeft = element.constraints.left!!
                val itemLeft = findItemById(cLeft.targetId)
                val xStart = (if (cLeft.isStart) itemLeft.left else itemLeft.right)
                val cRight = element.constraints.right!!
                val itemRight = findItemById(cRight.targetId)
                xRight = (if (cRight.isStart) itemRight.left else itemRight.right)
                xLeft = xStart + (xRight - xStart) / 2
            } else if (element.constraints.hasRight()) {
                val cRight = element.constraints.right!!
                val itemRight = findItemById(cRight.targetId)
                xLeft = (if (cRight.isStart) itemRight.left else itemRight.right) - dpToPxInt(element.margin.left)
            } else if (element.constraints.hasLeft()) {
                val cLeft = element.constraints.left!!
                val itemLeft = findItemById(cLeft.targetId)
                xLeft = (if (cLeft.isStart) itemLeft.left else itemLeft.right) + dpToPxInt(element.margin.left)
            } else {
                xLeft = areaLeft + dpToPxInt(element.margin.left)
            }
            xRight -= dpToPxInt(element.margin.right)

            var yTop: Float
            var yBottom: Float
            if (element.constraints.hasTop() && element.constraints.hasBottom()) {
                val cTop = element.constraints.top!!
                val itemTop = findItemById(cTop.targetId)
                yTop = (if (cTop.isStart) itemTop.top else itemTop.bottom)
                val cBottom = element.constraints.bottom!!
                val itemBottom = findItemById(cBottom.targetId)
                yBottom = if (cBottom.isStart) itemBottom.top else itemBottom.bottom
                yTop = yTop + (yBottom - yTop) / 2 + dpToPxInt(element.margin.top)
                yBottom -= dpToPxInt(element.margin.bottom)
            } else {
                // Unless both vertical anchors are set, the bottom always goes to the area bottom
                // minus margin.bottom, and only the top follows an anchor.
                yBottom = areaTop + areaHeight - dpToPxInt(element.margin.bottom)
                if (element.constraints.hasBottom()) {
                    val cBottom = element.constraints.bottom!!
                    val itemBottom = findItemById(cBottom.targetId)
                    yTop = (if (cBottom.isStart) itemBottom.top else itemBottom.bottom) - dpToPxInt(element.margin.top)
                } else if (element.constraints.hasTop()) {
                    val cTop = element.constraints.top!!
                    val itemTop = findItemById(cTop.targetId)
                    yTop = (if (cTop.isStart) itemTop.top else itemTop.bottom) + dpToPxInt(element.margin.top)
                } else {
                    yTop = areaTop + dpToPxInt(element.margin.top)
                }
            }

            return LayoutItem(element, xLeft, yTop, xRight, yBottom)

        } else {
            // Only text and rectangle elements can be laid out; any other ReceiptElement type
            // throws.
            throw Exception("Unknown element")
        }
    }

    private fun findItemById(id: Int): LayoutItem {
        // first throws NoSuchElementException when no placed item has this id, so an anchor must
        // target an element that comes earlier in layout order.
        return layoutItems.first { it.element.id == id }
    }

    private fun layoutElements(
        elements: List<ReceiptElement>,
        paint: Paint,
        canvas: Canvas
    ): List<LayoutItem> {

        // onDraw reruns layout on every draw, so results from the previous frame are dropped
        // first.
        layoutItems.clear()

        // in the first round place top level elements (without parent)
        for (element in elements) {
            if (element.parentId == null) {
                // Top-level elements get the whole canvas as their area, with its origin at 0,0.
                val layoutItem = layoutElement(element,
                    paint,
                    canvas.width.toFloat(),
                    canvas.height.toFloat()
                )
                layoutItems.add(layoutItem)
            }
        }

        // in the second round place child elements based on parent transform
        for (element in elements) {
            if (element.parentId != null) {
                // The parent must be a top-level element or a child placed earlier in this pass;
                // otherwise this lookup fails and the method throws.
                val parent = layoutItems.firstOrNull { it.element.id == element.parentId }
                if (parent != null) {
                    // The child's area is the parent's placed box, so margins and unanchored
                    // positions are measured from the parent's left and top.
                    val layoutItem = layoutElement(element, paint, parent.right - parent.left, parent.bottom - parent.top, parent.left, parent.top)
                    layoutItems.add(layoutItem)
                } else {
                    throw Exception("id not found")
                }
            }
        }

        return layoutItems
    }

    private fun drawRectElement(
        element: RectElement,
        xLeft: Float,
        yTop: Float,
        xRight: Float,
        yBottom: Float,
        paint: Paint,
        canvas: Canvas
    ) {
        // STROKE draws only the rectangle's outline, leaving the text inside visible.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(element.strokeWidth)
        canvas.drawRect(xLeft, yTop, xRight, yBottom, paint)
    }

    private fun drawTextElement(
        element: TextElement,
        xPos: Float,
        yPos: Float,
        paint: Paint,
        canvas: Canvas
    ) {
        // The Paint is shared and may hold another element's size and style from layout or an
        // earlier rectangle, so style, size and stroke are all reset before drawing.
        paint.style = Paint.Style.FILL
        paint.textSize = dpToPxInt(element.textSize)
        paint.strokeWidth = dpToPxInt(element.strokeWidth)
        canvas.drawText(element.text, xPos, yPos, paint)
    }

    fun dpToPx(dp: Float): Float {
        // Scales dp by the display density, e.g. 10dp at density 2.0 gives 20f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, r.displayMetrics
        )
    }

    fun dpToPxInt(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), r.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Clears the whole canvas to light gray before the receipt is painted over it.
        canvas.drawColor(Color.LTGRAY)
        val paint = Paint()

        // With no anchors the root fills its area inset by its 10dp margins: on a 1080x600 canvas
        // at density 2 it spans 20,20 to 1060,580.
        val root = RectElement(
            id = ElementId.ROOT_LAYOUT.ordinal,
            margin = Margins(10, 10, 10, 10),
            constraints = ElementConstraints(),
            strokeWidth = 2f
        )

        // Anchored to the root's left edge, so as a top-level element at density 2 its left x is
        // 20 + 40 = 60 and its baseline 0 + 44 + 20 = 64.
        val captionIn = TextElement(
            id = ElementId.CAPTION_CHECK_IN.ordinal,
            text = "Прибытие",
            textSize = 22,
            strokeWidth = 2,
            margin = Margins(20, 10, 0, 0),
            constraints = ElementConstraints(
                left = Anchor(
                    targetId = ElementId.ROOT_LAYOUT.ordinal,
                    side = Side.START
                )
            )
        )

        // Anchored to the root's right edge, so its right edge lies 20dp inside the root and its
        // left x is that minus its measured width.
        val captionOut = TextElement(
            id = ElementId.CAPTION_CHECK_OUT.ordinal,
            text = "Выезд",
            textSize = 22,
            strokeWidth = 2,
            margin = Margins(0, 10, 20, 0),
            constraints = ElementConstraints(
                right = Anchor(
                    targetId = ElementId.ROOT_LAYOUT.ordinal,
                    side = Side.END
                )
            )
        )

        // Left and right anchors on the check-in caption's edges center the date under it, and the
        // top anchor on the caption's bottom puts the date's baseline there: a caption baseline of
        // 64 with 44px text gives 108. Its left margin is not read because both horizontal anchors
        // are set.
        val dateIn = TextElement(
            id = ElementId.DATE_CHECK_IN.ordinal,
            text = "12 авг. 2022",
            textSize = 10,
            strokeWidth = 1,
            margin = Margins(4, 0, 0, 0),
            constraints = ElementConstraints(
                left = Anchor(
                    targetId = ElementId.CAPTION_CHECK_IN.ordinal,
                    side = Side.START
                ),
                top = Anchor(
                    targetId = ElementId.CAPTION_CHECK_IN.ordinal,
                    side = Side.END
                ),
                right = Anchor(
                    targetId = ElementId.CAPTION_CHECK_IN.ordinal,
                    side = Side.END
                )
            )
        )

        // Centered under the check-out caption in the same way as the check-in date; its right and
        // bottom margins are not read in the branches this anchor set takes.
        val dateOut = TextElement(
            id = ElementId.DATE_CHECK_OUT.ordinal,
            text = "19 авг. 2022",
            textSize = 10,
            strokeWidth = 1,
            margin = Margins(0, 0, 20, 4),
            constraints = ElementConstraints(
                left = Anchor(
                    targetId = ElementId.CAPTION_CHECK_OUT.ordinal,
                    side = Side.START
                ),
                top = Anchor(
                    targetId = ElementId.CAPTION_CHECK_OUT.ordinal,
                    side = Side.END
                ),
                right = Anchor(
                    targetId = ElementId.CAPTION_CHECK_OUT.ordinal,
                    side = Side.END
                )
            )
        )

        // Centered between the check-in caption's left edge and the check-out caption's right
        // edge. With no vertical anchor its baseline is areaTop plus 24dp plus the 10dp top
        // margin.
        val arrow = TextElement(
            id = ElementId.ARROW.ordinal,
            text = ">>",
            textSize = 24,
            strokeWidth = 2,
            margin = Margins(0, 10, 0, 0),
            constraints = ElementConstraints(
                left = Anchor(
                    targetId = ElementId.CAPTION_CHECK_IN.ordinal,
                    side = Side.START
                ),
                right = Anchor(
                    targetId = ElementId.CAPTION_CHECK_OUT.ordinal,
                    side = Side.END
                )
            )
        )

        // The root comes first and both captions before the arrow and dates, because each anchor
        // target must already be in layoutItems when findItemById looks it up.
        val layoutItems = layoutElements(
            listOf<ReceiptElement>(root, captionIn, captionOut, arrow, dateIn, dateOut),
            paint,
            canvas
        )

        for (item in layoutItems) {
            if (item.element is TextElement) {
                // A text item's stored top is its baseline, so it goes straight to drawText as the
                // y position.
                drawTextElement(item.element, item.left, item.top, paint, canvas)
            } else if (item.element is RectElement) {
                drawRectElement(item.element, item.left, item.top, item.right, item.bottom, paint, canvas)
            }
        }
    }

}
