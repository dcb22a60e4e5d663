/*
 * Lays out a print form's elements as positioned rectangles on a canvas, multiplying element units
 * by a fixed scale. render first fills in the text of date elements, then places each root element
 * against the whole canvas and collects the results in a list the builder keeps between calls.
 * Each side of an element can attach to the start or end edge of a sibling that is already placed,
 * found by id, so an anchor must come earlier in element order. Frames lay out their children
 * recursively with their own sibling list, and text layout stores a wrapped line matrix on the
 * element and changes the shared Paint.
 */
package app.print

import app.geometry.Bounds
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.FrameElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.elements.TextMatrix
import com.elmelin.printforms.entity.Element
import com.elmelin.printforms.entity.PrintForm

/**
 * The builder holds mutable state (the result list and a text wrapper), so one instance lays out
 * one form at a time.
 */
class ElementLayoutBuilder(private val scale: Int, private val dateFormatter: DateFormatter) : PrintFormRenderer {

    /**
     * The multiply happens in Int before any conversion, so with scale 3 a margin of 10 becomes 30
     * (or 30f).
     */
    private fun scaleInt(value: Int) = value * scale
    private fun scaleFloat(value: Int) = (value * scale).toFloat()

    /**
     * The list returned is the builder's own list, so the next render call clears it. Dates are
     * formatted first because text layout measures element.text.
     */
    override fun render(printForm: PrintForm, paint: Paint, canvas: Canvas, lang: String): List<ElementLayout> {
        layouts.clear()
        formatDateElements(printForm, printForm.elements, lang)
        // Only roots are placed here; children are placed by their enclosing frame.
        for (element in printForm.elements.filter { it.parentId == null }) {
            // The parent Bounds carries the root's own unscaled margin, so a root text with no
            // attraction, margin.left 10 and scale 2 starts at 0 + 10 + 20 = 30.
            val parent = Bounds(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), element.margin)
            // The list being filled is passed as the sibling list, so a root can only attach to
            // roots added before it.
            layouts.add(layoutElement(element, paint, parent, layouts))
        }
        return layouts
    }

    private val textWrapper = TextWrapper()
    private val layouts = mutableListOf<ElementLayout>()

    /**
     * current holds the sibling layouts already placed at this level; every attraction lookup
     * searches only this list.
     */
    private fun layoutElement(element: Element, paint: Paint, parent: Bounds, current: List<ElementLayout>) : ElementLayout {
        return when (element) {
            is BoxElement -> {
                // A width or height of zero or less is replaced by a value taken from the parent's
                // right and bottom edges.
                layoutBox(element,
                    if (element.width > 0) scaleInt(element.width) else parent.right.toInt() - scaleInt(60),
                    if (element.height > 0) scaleInt(element.height) else parent.bottom.toInt(),
                    parent, current
                )
            }
            is TextElement, is DateTextElement -> {
                // Date elements go through this cast as well, so they must be TextElement
                // instances or the cast throws ClassCastException.
                element as TextElement
                // These settings stay on the caller's Paint after this element, and the next bold
                // or normal typeface is derived from whatever typeface was set last.
                paint.style = Paint.Style.FILL
                paint.textSize = scaleFloat(element.textSize)
                paint.typeface = if (element.isBold) Typeface.create(paint.typeface, Typeface.BOLD) else Typeface.create(paint.typeface, Typeface.NORMAL)
                val fm = paint.fontMetrics
                // The full font height from top to bottom is used as the height of each line, not
                // the line height that the matrix reports.
                val height = fm.bottom - fm.top
                val bounds = Rect()
                paint.getTextBounds(element.text, 0, element.text.length, bounds)
                // This width is measured on the unwrapped text, so it stays the width of one long
                // line even when the text wraps onto several lines.
                val width = bounds.width()
                val canvasWidth = parent.right - parent.left

                var left = 0f
                var right = 0f
                val matrix: TextMatrix

                // With both sides attached, a missing anchor throws NoSuchElementException from
                // findLayoutById. The other branches fall back to the parent instead.
                if (element.attraction.isLeft && element.attraction.isRight) {
                    val ll = element.attraction.left!!
                    val lw = findLayoutById(ll.id, current)
                    left = if (ll.isStart) lw.bounds.left else lw.bounds.right
                    val rl = element.attraction.right!!
                    val rw = findLayoutById(rl.id, current)
                    right = if (rl.isStart) rw.bounds.left else rw.bounds.right
                    matrix = buildTextMatrix(element.text, left, right, paint)
                    // The text is centered between the anchors: with left 100, right 300 and width
                    // 80, left becomes 100 + 100 - 40 = 160.
                    left += (right - left) / 2 - width / 2
                } else {
                    if (element.attraction.isRight) {
                        val rl = element.attraction.right!!
                        var rw = findBoundsById(rl.id, current)
                        if (rw == null) rw = parent
                        // The anchor's stored margins are added unscaled. With a right-edge anchor
                        // at 400, zero margins, width 120, element margin.right 10 and scale 1,
                        // left comes out as 270.
                        right = if (rl.isStart) rw.left + rw.margin.right else rw.right + rw.margin.left - rw.margin.right
                        // Wrapping spans 0 to the parent width here, whatever the anchored
                        // position.
                        matrix = buildTextMatrix(element.text, 0f, canvasWidth, paint)
                        left = right - width - scaleFloat(element.margin.right)
                    } else {
                        if (element.attraction.isLeft) {
                            val ll = element.attraction.left!!
                            var lw = findBoundsById(ll.id, current)
                            if (lw == null) lw = parent
                            left = (if (ll.isStart) lw.left else lw.right) + lw.margin.left
                            // The wrap area runs from left to the parent width, so with a parent
                            // width of 500 and left at 100 the lines wrap at 400 pixels.
                            matrix = buildTextMatrix(element.text, left, canvasWidth, paint)
                        } else {
                            left = parent.left + parent.margin.left
                            matrix = buildTextMatrix(element.text, 0f, canvasWidth, paint)
                        }
                        // Only the left-attached and unattached cases get the element's own left
                        // margin.
                        left += scaleFloat(element.margin.left)
                    }
                }
                // right is rebuilt from left and the measured width in every branch, which
                // replaces the anchor-derived right in the two-sided case.
                right = left + width
                var top = 0f
                var bottom = 0f
                // If the gap fits the line, top becomes top + gap/2 + height/4: top 100, bottom
                // 200 and height 40 give 160. Otherwise top moves up by the shortfall: top 100,
                // bottom 120 and height 40 give 80.
                if (element.attraction.isTop && element.attraction.isBottom) {
                    val tl = element.attraction.top!!
                    var tw = findBoundsById(tl.id, current)
                    if (tw == null) tw = parent
                    top = if (tl.isStart) tw.top else tw.bottom
                    val bl = element.attraction.bottom!!
                    var bw = findBoundsById(bl.id, current)
                    if (bw == null) bw = parent
                    bottom = if (bl.isStart) bw.top else bw.bottom
                    if (bottom - top >= height) {
                        top += (bottom - top) / 2 + height / 4
                    } else {
                        top -= height - (bottom - top)
                    }
                } else {
                    if (element.attraction.isTop) {
                        val tl = element.attraction.top!!
                        var tw = findBoundsById(tl.id, current)
                        if (tw == null) tw = parent
                        top = if (tl.isStart) tw.top else tw.bottom
                        // The parent's top is added on top of the anchor edge. For roots it is 0.
                        top += parent.top
                        top += scaleFloat(element.margin.top)
                    } else {
                        if (element.attraction.isBottom) {
                            val bl = element.attraction.bottom!!
                            var bw = findBoundsById(bl.id, current)
                            if (bw == null) bw = parent
                            // One line's height and the scaled bottom margin sit above the anchor
                            // point: bottom 500, height 30, margin.bottom 5 and scale 2 give top
                            // 460.
                            top = if (bl.isStart) bw.top + bw.margin.bottom else bw.bottom - bw.margin.bottom
                            top -= height
                            top -= scaleFloat(element.margin.bottom)
                        } else {
                            // The parent's stored margin is added unscaled and the element's own
                            // margin scaled.
                            top = (parent.top + parent.margin.top) + scaleFloat(element.margin.top)
                        }
                    }
                }
                // The wrapped matrix is written back onto the input element, which changes the
                // form passed to render.
                element.textMatrix = matrix
                // Height is lines times line height plus the scaled margin.bottom. With 3 lines of
                // 20, a margin of 5 and scale 1 this gives 65, and order holds the same value.
                ElementLayout(element, Bounds(left, top, right, top + matrix.lines.size * height + scaleFloat(element.margin.bottom), element.margin), order = matrix.lines.size * height.toInt() + scaleInt(element.margin.bottom))
            }
            is FrameElement -> {
                var left = 0f
                var right = 0f
                var top = 0f
                var bottom = 0f
                // The left anchor plus the scaled left margin gives left, and the right anchor
                // gives right. Only this case keeps an anchor-derived right.
                if (element.attraction.isLeft && element.attraction.isRight) {
                    val ll = element.attraction.left!!
                    var lw = findBoundsById(ll.id, current)
                    if (lw == null) lw = parent
                    left = if (ll.isStart) lw.left else lw.right
                    val rl = element.attraction.right!!
                    var rw = findBoundsById(rl.id, current)
                    if (rw == null) rw = parent
                    right = if (rl.isStart) rw.left else rw.right
                    left += scaleFloat(element.margin.left)
                } else {
                    if (element.attraction.isRight) {
                        val rl = element.attraction.right!!
                        var rw = findBoundsById(rl.id, current)
                        if (rw == null) rw = parent
                        // With only a right anchor, that anchor's edge becomes the frame's left,
                        // moved left by the scaled margin, and right falls back to parent.right
                        // below.
                        left = if (rl.isStart) rw.left else rw.right
                        left -= scaleFloat(element.margin.left)
                    } else {
                        if (element.attraction.isLeft) {
                            val ll = element.attraction.left!!
                            var lw = findBoundsById(ll.id, current)
                            if (lw == null) lw = parent
                            left = if (ll.isStart) lw.left else lw.right
                            left += scaleFloat(element.margin.left)
                        } else {
                            // An unattached frame starts at its margin alone, not offset by
                            // parent.left.
                            left = scaleFloat(element.margin.left)
                        }
                    }
                    right = parent.right
                }
                // Every case takes off the scaled right margin here.
                right -= scaleFloat(element.margin.right)
                if (element.attraction.isTop && element.attraction.isBottom) {
                    val tl = element.attraction.top!!
                    var tw = findBoundsById(tl.id, current)
                    if (tw == null) tw = parent
                    top = if (tl.isStart) tw.top else tw.bottom
                    val bl = element.attraction.bottom!!
                    var bw = findBoundsById(bl.id, current)
                    if (bw == null) bw = parent
                    bottom = if (bl.isStart) bw.top else bw.bottom
                    top += scaleFloat(element.margin.top)
                    bottom -= scaleFloat(element.margin.bottom)
                } else {
                    // With only a bottom anchor, that anchor's edge becomes the top, moved up by
                    // margin.top, and the bottom comes from the parent.
                    if (element.attraction.isBottom) {
                        val bl = element.attraction.bottom!!
                        var bw = findBoundsById(bl.id, current)
                        if (bw == null) bw = parent
                        top = if (bl.isStart) bw.top else bw.bottom
                        top -= scaleFloat(element.margin.top)
                        bottom = parent.bottom
                        bottom -= scaleFloat(element.margin.bottom)
                    } else {
                        if (element.attraction.isTop) {
                            val tl = element.attraction.top!!
                            var tw = findBoundsById(tl.id, current)
                            if (tw == null) tw = parent
                            top = if (tl.isStart) tw.top else tw.bottom
                            top += parent.top
                            top += scaleFloat(element.margin.top)
                            // bottom adds parent.bottom to the anchor edge: anchor bottom 100,
                            // parent top 0, parent bottom 800 and zero margins give top 100 and
                            // bottom 900.
                            bottom = if (tl.isStart) tw.top else tw.bottom
                            bottom += parent.bottom
                            bottom -= scaleFloat(element.margin.bottom)

                        } else {
                            // Neither vertical side is attached, so the frame spans from its
                            // scaled top margin to the parent bottom less the scaled bottom
                            // margin.
                            top = scaleFloat(element.margin.top)
                            bottom = parent.bottom
                            bottom -= scaleFloat(element.margin.bottom)
                        }
                    }
                }
                var childrenHeight = 0f
                val children = mutableListOf<ElementLayout>()
                var maxHeight = 0f
                // With no child list, childrenHeight stays 0 and the frame ends up with zero
                // height.
                element.childElements?.let {
                    // Children are laid out in a box from 0,0 to this frame's right and bottom,
                    // not offset by the frame's left or top. The box carries the frame's unscaled
                    // margin.
                    val p = Bounds(0f, 0f, right, bottom, element.margin)
                    for (child in it) {
                        Log.i("childElement", "id:${child.id} margin:${child.margin}")
                        // Passing children as the sibling list lets a child attach only to earlier
                        // children of this same frame.
                        val childLayout = layoutElement(child, paint, p, children)
                        children.add(childLayout)
                        // Height grows only when a child reaches lower than every earlier one, so
                        // children side by side at the same depth count once. The value used is
                        // order, or the bounds height when order is null.
                        if (childLayout.bounds.bottom > maxHeight) {
                            // Children with bottoms 60, 60 and 120 count twice: the second adds
                            // nothing. If the third has order 50 and margin.top 10, it adds 60,
                            // and margin.top is added unscaled.
                            maxHeight = childLayout.bounds.bottom
                            childrenHeight += (childLayout.order ?: (childLayout.bounds.bottom - childLayout.bounds.top).toInt()) + child.margin.top
                        }
                    }
                }
                // The frame is no taller than the height taken by its children
                val boxHeight = bottom - top
                // With top 100 and bottom 300 the cap is 200, so children needing 250 are cut to
                // 200.
                if (boxHeight < childrenHeight) {
                    childrenHeight = boxHeight
                }
                // The attraction-derived bottom only set the child area and the cap. The final
                // bottom is top plus the children's height.
                bottom = top
                bottom += childrenHeight
                ElementLayout(element, Bounds(left, top, right, bottom, element.margin), children)
            }
            else -> throw Exception("Unknown element")
        }
    }

    /**
     * Only the two-sided text case uses this; it fails when the id is absent rather than falling
     * back to a parent.
     */
    private fun findLayoutById(id: Int, list: List<ElementLayout>): ElementLayout {
        return list.find { i -> i.element.id == id } ?: throw NoSuchElementException("not found ElementLayout(id:$id)")
    }

    /**
     * Returns the first match for a repeated id, or null, which callers replace with the parent
     * bounds.
     */
    private fun findBoundsById(id: Int, list: List<ElementLayout>): Bounds? {
        return list.find { i -> i.element.id == id }?.bounds
    }

    /**
     * Places each axis separately: edges come from attractions when present, and a missing edge is
     * derived from the given width or height and the scaled margins.
     */
    private fun layoutBox(element: Element, width: Int, height: Int, parentBounds: Bounds, layouts: List<ElementLayout>): ElementLayout {
        val left = element.attraction.left
        var x1: Float? = null
        if (left != null) {
            var leftBounds: Bounds? = findBoundsById(left.id, layouts)
            if (leftBounds == null) leftBounds = parentBounds
            x1 = (if (left.isStart) leftBounds.left else leftBounds.right) + scaleFloat(element.margin.left)
        }
        val right = element.attraction.right
        var x2: Float? = null
        if (right != null) {
            var rightBounds: Bounds? = findBoundsById(right.id, layouts)
            if (rightBounds == null) rightBounds = parentBounds
            x2 = (if (right.isStart) rightBounds.left else rightBounds.right) - scaleFloat(element.margin.right)
        }
        // With both edges attached, the given width is ignored.
        val sizeH = if (x1 != null && x2 != null) {
            x1 to x2
        } else if (x1 == null && x2 == null) {
            x1 = scaleFloat(element.margin.left)
            x2 = width - scaleFloat(element.margin.right)
            x1 to x2
        } else if (x2 != null) {
            // With only the right edge attached, the box extends width plus the left margin to the
            // left of x2.
            x1 = x2 - width - scaleFloat(element.margin.left)
            x1 to x2
        } else {
            // With only the left edge attached, the box extends width less the right margin to the
            // right of x1.
            x2 = x1!! + width - scaleFloat(element.margin.right)
            x1 to x2
        }
        val top = element.attraction.top
        var y1: Float? = null
        if (top != null) {
            var topBounds: Bounds? = findBoundsById(top.id, layouts)
            if (topBounds == null) topBounds = parentBounds
            y1 = (if (top.isStart) topBounds.top else topBounds.bottom) + scaleFloat(element.margin.top)
        }
        val bottom = element.attraction.bottom
        var y2: Float? = null
        if (bottom != null) {
            var bottomBounds: Bounds? = findBoundsById(bottom.id, layouts)
            if (bottomBounds == null) bottomBounds = parentBounds
            y2 = (if (bottom.isStart) bottomBounds.top else bottomBounds.bottom) - scaleFloat(element.margin.bottom)
        }
        // The vertical axis follows the same four cases as the horizontal one, using height and
        // the top and bottom margins.
        val sizeV = if (y1 != null && y2 != null) {
            y1 to y2
        } else if (y1 == null && y2 == null) {
            y1 = scaleFloat(element.margin.top)
            y2 = height - scaleFloat(element.margin.bottom)
            y1 to y2
        } else if (y2 != null) {
            y1 = y2 - height - scaleFloat(element.margin.top)
            y1 to y2
        } else {
            y2 = y1!! + height - scaleFloat(element.margin.bottom)
            y1 to y2
        }

        val layout = ElementLayout(element, Bounds(sizeH.first, sizeV.first, sizeH.second, sizeV.second, element.margin))
        Log.i("layoutBoxElement", layout.toString())
        return layout
    }

    /**
     * The x coordinates are cut to Int for the wrapper. Empty text skips wrapping and gets one
     * empty line whose height comes from the glyph "1".
     */
    private fun buildTextMatrix(text: String, x1: Float, x2: Float, paint: Paint) : TextMatrix {
        return if (text.isNotEmpty()) {
            textWrapper.wrapText(text, paint, TextWrapper.Bounds(x1.toInt(), 0, x2.toInt(), 0))
        } else {
            val r = Rect()
            paint.getTextBounds("1", 0, 1, r)
            TextMatrix(r.height(), arrayOf(""))
        }
    }

    /**
     * Walks the element tree depth first, so dates inside frames get their text before any layout.
     */
    private fun formatDateElements(form: PrintForm, elements: List<Element>, lang: String) {
        for (element in elements) {
            if (element is DateTextElement) {
                val unixDate = element.unixDate
                // first throws NoSuchElementException when the form has no date type with the
                // element's format id.
                val dateType = form.dateTypes.first { f -> f.id == element.format }
                element.text = if (dateType.format != null) {
                    // If the pattern formatting returns null, the default format for the language
                    // is used.
                    dateFormatter.formatWithPattern(unixDate, dateType.format!!, lang) ?: dateFormatter.format(unixDate, lang)
                } else {
                    dateFormatter.format(unixDate, lang)
                }
            }
            element.childElements?.run { formatDateElements(form, this, lang) }
        }
    }
}
