package app.grid.draw

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import calendar.cells.GridItem

/**
 * Draws one grid item into rect; size is the number of columns the item spans.
 */
abstract class CellDrawer : PaddedDrawer() {
    /** Column width in px; CellStyle keeps it in monthTitleHeight. */
    var dayWidth = 0

    fun setMonthTitleHeight(columnWidth: Int) {
        dayWidth = columnWidth
    }

    abstract fun drawCell(canvas: Canvas, rect: Rect, item: GridItem, offset: PointF, size: Int)
}
