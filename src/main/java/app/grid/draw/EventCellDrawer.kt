/*
 * Draws event grid cells: events as filled shapes with optional wrapped labels, stacks of events
 * as a count badge, and spacer cells as small boxes. drawCellContent sets each cell's bounds from
 * the rect plus offset, takes the fill color from the cell, and dispatches by cell type.
 * drawEventCell picks a slanted shape or a rounded rectangle, and drawWrappedText breaks the label
 * into centered lines.
 */
package app.grid.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import calendar.cells.BlankCell
import calendar.cells.Cell
import calendar.cells.DayCell
import calendar.cells.EventDay
import calendar.cells.EventDayPart
import calendar.cells.GridItem
import calendar.cells.MultiEventCell
import calendar.cells.SpacerCell
import calendar.view.CellStyle

class EventCellDrawer(
    private val emptyCellPaint: Paint,
    private val eventCellPaint: Paint,
    private val eventLabelText: Paint,
    private val eventTextPaint: Paint
) :
    CellDrawer() {

    private var labelsEnabled = false

    override fun applyAttributes(attrs: CellStyle) {
        super.applyAttributes(attrs)

        width = attrs.cellWidth
        height = attrs.cellHeight
        setMonthTitleHeight(attrs.monthTitleHeight)

        eventTextPaint.textSize = attrs.headerHeight.toFloat()
    }


    override fun drawCell(
        canvas: Canvas,
        rect: Rect,
        item: GridItem,
        offset: PointF,
        size: Int
    ) {
        drawCellContent(canvas, rect, item as Cell, offset, size)
    }

    private fun drawEmptyCell(canvas: Canvas, cell: SpacerCell) {
        // The box is one cell width and height from the bounds' top-left, inset by padding, rather
        // than using the bounds' own right and bottom.
        cell.bounds[cell.bounds.left + padding.left, cell.bounds.top + padding.top, cell.bounds.left + width - padding.right] =
            cell.bounds.top + height - padding.bottom
        canvas.drawRoundRect(cell.bounds, 1f, 1f, emptyCellPaint)
    }

    private fun drawEventCell(canvas: Canvas, cell: DayCell, extraOffset: Int, drawText: Boolean) {

        // Flagged slants the left edge and highlighted slants the right edge. With left 0, right
        // 300, dayWidth 100 and padding 4, the corners are (4, bottom), (100, top), (296, top) and
        // (200, bottom).
        if (cell.isFlagged || cell.isHighlighted) {
            val path = Path()
            val pathLeft = if (cell.isFlagged) padding.left.toFloat() else 0.0f
            val pathRight = if (cell.isHighlighted) padding.right.toFloat() else -0.0f
            path.reset()
            // bottom left
            path.moveTo(
                cell.bounds.left + pathLeft,
                cell.bounds.top + height - padding.bottom.toFloat()
            )
            //Beginning from the left
            path.lineTo(
                cell.bounds.left + (if (cell.isFlagged) dayWidth.toFloat() else pathLeft),
                cell.bounds.top + padding.top.toFloat()
            )
            //Going to right
            path.lineTo(
                cell.bounds.right - pathRight,
                cell.bounds.top + padding.top.toFloat()
            )
            //Going to bottom
            path.lineTo(
                cell.bounds.right - (if (cell.isHighlighted) dayWidth.toFloat() else -pathRight),
                cell.bounds.top + height - padding.bottom.toFloat()
            )
            //Closing path
            path.close()
            canvas.drawPath(path, eventCellPaint)
        } else {
            // Only this branch insets the bounds, so here the label wraps inside the inset box;
            // the slanted branch wraps it in the full bounds.
            cell.bounds.set(
                cell.bounds.left + padding.left,
                cell.bounds.top + padding.top,
                cell.bounds.right - padding.right,
                cell.bounds.top + height - padding.bottom
            )
            canvas.drawRoundRect(cell.bounds, 1f, 1f, eventCellPaint)
        }
        if (drawText) drawWrappedText(
            canvas, cell.bounds, eventLabelText,
            cell.text, cell.words, extraOffset
        )
    }

    private fun drawEventCountBadge(canvas: Canvas, cell: MultiEventCell) {
        val totalEventCount = cell.events.size.toString()
        eventCellPaint.color = Color.argb(255, 255, 255, 255)
        // The radius comes from eventCellPaint's text size while the count uses eventTextPaint.
        // The bounds become a square on the old center with half-side radius plus 4.
        val radius = eventCellPaint.textSize * 2
        val left = cell.bounds.centerX() - radius - 4f
        val top = cell.bounds.centerY() - radius - 4f
        val right = cell.bounds.centerX() + radius + 4f
        val bottom = cell.bounds.centerY() + radius + 4f
        cell.bounds.set(left, top, right, bottom)
        canvas.drawArc(cell.bounds, 1f, 360f, false, eventCellPaint)
        // Subtracting half of descent plus ascent centers the count vertically on the badge.
        canvas.drawText(
            totalEventCount,
            cell.bounds.centerX() - eventTextPaint.measureText(totalEventCount) / 2,
            cell.bounds.centerY() - (eventTextPaint.descent() + eventTextPaint.ascent()) / 2, eventTextPaint
        )
    }

    private fun drawWrappedText(
        canvas: Canvas,
        bounds: RectF,
        paint: Paint,
        text: String,
        eventWords: List<String>,
        cellOffset: Int
    ) {
        val width = bounds.width() - cellOffset
        val height = bounds.height()
        val textWidth = paint.measureText(text)
        // Estimated line count, capped at the word count: text 150 wide in a width of 100 gives 2.
        val eventLines = (textWidth / width).toInt() + 1
        val lines = if (eventLines >= eventWords.size) eventWords.size else eventLines
        // Top of the text block, centering the lines vertically. Height 40, text size 10 and 2
        // lines give 20 - 10 - 2.5 = 7.5, so the baselines fall 17.5 and 27.5 below bounds.top.
        val textTop = height / 2.0f - paint.textSize * lines / 2.0f - paint.textSize / 4
        // Nothing is drawn when any single word is wider than the bounds.
        for (word in eventWords) if (paint.measureText(word) > bounds.width()) return
        var newLineCount = 1
        var substring = ""
        var i = 0
        val len = eventWords.size
        while (i < len) {
            substring += eventWords[i]
            if (i == eventWords.size - 1) {
                if (substring.length > 0) {
                    //Centers text horizontally on the last line
                    canvas.drawText(
                        substring, bounds.centerX() +
                                cellOffset / 2 - paint.measureText(substring) / 2, bounds.top + textTop + paint.textSize * newLineCount, paint
                    )
                    newLineCount++
                }
            } else {
                val eventWordWidth = paint.measureText(
                    " " + eventWords[i + 1]
                )
                // Greedy wrapping: the line is drawn once a space and the next word would pass the
                // width; otherwise a space is appended.
                if (paint.measureText(substring) + eventWordWidth > width) {
                    // Each line is centered on the bounds' center moved by half of cellOffset, and
                    // the baseline steps down one text size per line.
                    canvas.drawText(
                        substring, bounds.centerX() +
                                cellOffset / 2 - paint.measureText(substring) / 2, bounds.top + textTop + paint.textSize * newLineCount, paint
                    )
                    newLineCount++
                    substring = ""
                } else {
                    substring += " "
                }
            }
            ++i
        }
    }

    fun drawCellContent(
        canvas: Canvas,
        rect: Rect,
        cell: Cell,
        offset: PointF,
        eventSize: Int
    ) {
        cell.bounds.set(rect)
        cell.bounds.offset(offset.x, offset.y)
        eventCellPaint.color = cell.row
        if (cell is EventDay) {
            val size = cell.end - cell.start + 1
            // Labels need more than two columns. A multi-column event gets both flags, so both
            // edges slant.
            val drawText = labelsEnabled && size > 2
            if (size > 1) {
                cell.isFlagged = true
                cell.isHighlighted = true
            }
            cell.bounds.right = cell.bounds.left + dayWidth * size
            cell.bounds.bottom = cell.bounds.top + height
            drawEventCell(canvas, cell, 0, drawText)
        } else if (cell is EventDayPart) {
            val size = cell.end - cell.start + 1
            cell.isFlagged = false
            cell.isHighlighted = true
            cell.bounds.right = cell.bounds.left + dayWidth * size
            cell.bounds.bottom = cell.bounds.top + height
            // This is negative when the event began in an earlier column. Event start 2, part
            // start 5 and dayWidth 100 give -300, which widens the text area by 300 and moves its
            // center 150 left, so the label centers over the whole event.
            val cellOffset = dayWidth * (cell.eventDay.start - cell.start)
            drawEventCell(canvas, cell, cellOffset, labelsEnabled && size > 2)
        } else if (cell is MultiEventCell) {
            // A badge is drawn only for more than two events, or for exactly two with the same
            // start and end.
            if (cell.events.size > 2 ||
                cell.events.size == 2 && cell.events[0].start == cell.events[1].start
                && cell.events[0].end == cell.events[1].end
            ) {
                cell.bounds.right = cell.bounds.left + dayWidth
                cell.bounds.bottom = cell.bounds.top + height
                drawEventCountBadge(canvas, cell)
            }
        } else if (cell is SpacerCell) {
            drawEmptyCell(canvas, cell)
        } else if (cell is BlankCell) {
            // nothing to draw
        }
    }

    fun setLabelsEnabled(labelsEnabled: Boolean) {
        this.labelsEnabled = labelsEnabled
    }
}
