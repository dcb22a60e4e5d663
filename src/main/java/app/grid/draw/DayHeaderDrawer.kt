/*
 * Draws a day header as a rounded rectangle with the weekday name above the day of month, both
 * centered horizontally. drawCell casts the item to DayHeaderCell, copies the rect into its
 * bounds, shifts them by the offset and insets them by the padding before drawing.
 */
package app.grid.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import calendar.cells.DayHeaderCell
import calendar.cells.GridItem
import calendar.view.CellStyle

class DayHeaderDrawer(
    private val paintDayOfWeek: Paint,
    private val paintDayOfMonth: Paint,
    private val paintForCell: Paint
) : CellDrawer() {

    override fun applyAttributes(attrs: CellStyle) {
        super.applyAttributes(attrs)
        height = attrs.cellHeight

        // Only the day-of-month paint is set here; the weekday paint keeps its own size and color.
        paintDayOfMonth.color = attrs.backgroundColor
        paintDayOfMonth.textSize = attrs.headerHeight.toFloat()
    }

    override fun drawCell(
        canvas: Canvas,
        rect: Rect,
        item: GridItem,
        offset: PointF,
        size: Int
    ) {
        drawCellHeader(canvas, rect, item as DayHeaderCell, offset, size)
    }


    private fun drawDayHeader(canvas: Canvas, header: DayHeaderCell) {
        // The indexed assignment calls bounds.set(left, top, right, bottom). With left 0, right
        // 100 and padding 4 on each side, the bounds become 4 to 96.
        header.bounds[header.bounds.left + padding.left, header.bounds.top + padding.top, header.bounds.right - padding.right] =
            header.bounds.bottom - padding.bottom
        val dayOfWeekY = header.bounds.top + paintDayOfWeek.textSize + 8f
        val dayOfWeekX = header.bounds.centerX() - paintDayOfWeek.measureText(header.dayOfWeek) / 2f
        canvas.drawRoundRect(header.bounds, 4f, 4f, paintForCell)
        canvas.drawText(
            header.dayOfWeek,
            dayOfWeekX, dayOfWeekY, paintDayOfWeek
        )
        val dayOfMonthX =
            header.bounds.centerX() - paintDayOfMonth.measureText(header.dayOfMonth) / 2f
        // The weekday baseline is its text size plus 8 below the top, and the day-of-month
        // baseline is its own text size plus 16 below that.
        val dayOfMonthY = dayOfWeekY + paintDayOfMonth.textSize + 16
        canvas.drawText(header.dayOfMonth, dayOfMonthX, dayOfMonthY, paintDayOfMonth)
    }

    fun drawCellHeader(
        canvas: Canvas,
        rect: Rect,
        cellHeader: DayHeaderCell,
        offset: PointF,
        size: Int
    ) {
        cellHeader.bounds.set(rect)
        cellHeader.bounds.offset(offset.x, offset.y)
        drawDayHeader(canvas, cellHeader)
    }

}
