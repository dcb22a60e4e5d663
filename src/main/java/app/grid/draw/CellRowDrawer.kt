/*
 * Lays out one row of grid cells, placing each in a column one cell width wide and passing it with
 * its span to the shared CellDrawer. One reused rect carries the position. The last drawn item is
 * remembered so that an event already drawn is skipped by the cells that follow.
 */
package app.grid.draw

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import calendar.cells.Cell
import calendar.cells.EventDay
import calendar.cells.EventDayPart
import calendar.cells.GridItem
import calendar.cells.MultiEventCell

abstract class CellRowDrawer(
    private val cellDrawer: CellDrawer
) : PaddedDrawer() {

    private val cellRect = Rect()

    private fun drawCellAt(
        canvas: Canvas,
        cell: Cell,
        offsetLeft: Int,
        offset: PointF,
        rect: Rect,
        col: Int
    ) {
        // The span counts both ends, so start 2 and end 4 gives 3 columns.
        val size = cell.end - cell.start + 1
        rect.left = offsetLeft + col * cellDrawer.width
        rect.right = rect.left + cellDrawer.width
        cellDrawer.drawCell(canvas, rect, cell, offset, size)
    }

    private fun getFirstCell(multiCell: MultiEventCell): GridItem {
        for (c in multiCell.events)
            if (c.end - c.start > 0) return c

        return multiCell
    }

    fun drawCells(
        canvas: Canvas,
        rect: Rect,
        cells: Array<Cell>,
        offset: PointF,
        col: Int
    ) {
        cellRect.top = rect.top
        var drawnCell: GridItem? = null
        var multiCellIterator = -1

        var i = 0
        while (i < cells.size) {
            // The column is taken before i advances, so a multi-event cell's events and the cell
            // itself all share one column.
            val order = i + col
            val cell = cells[i]
            var c = cell
            // A multi-event cell is visited once per event and then once for itself
            if (c is MultiEventCell) {
                multiCellIterator++
                if (multiCellIterator == c.events.size) {
                    // After the last event the counter resets and i advances, so the multi-event
                    // cell itself is drawn on this pass.
                    multiCellIterator = -1
                    ++i
                } else {
                    c = c.events[multiCellIterator]
                }
            } else ++i

            if (c is EventDay) {
                if (drawnCell == c)
                    continue
            } else if (c is EventDayPart) {
                if (drawnCell == c.eventDay)
                    continue
            } else if (c is MultiEventCell) {
                drawCellAt(canvas, c, rect.left, offset, cellRect, order)
                // Records the first event spanning more than one column, or the multi cell when
                // none does.
                drawnCell = getFirstCell(c)
                continue
            }

            drawCellAt(canvas, c, rect.left, offset, cellRect, order)

            if (c is EventDayPart) drawnCell = c.eventDay
            else if (c !is MultiEventCell) drawnCell = if (c is EventDay) cell else c
        }
    }
}
