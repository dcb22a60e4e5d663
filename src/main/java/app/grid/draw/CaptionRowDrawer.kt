/*
 * Draws a row of cells topped by a text caption. The caption goes in a band at the top of the
 * given rect, the rect is moved below that band, and the inherited cell drawing fills the rest.
 * configureTextPositioner must run before drawCaption so that the lateinit positioner exists.
 */
package app.grid.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import calendar.cells.Cell
import calendar.view.CellStyle

class CaptionRowDrawer(
    cellDrawer: CellDrawer,
    private val textPaint: Paint
) : CellRowDrawer(cellDrawer) {

    private var cellHeight = 0
    val rowHeight get() = height
    private var captionTextSize = 0
    var padHorizontal = 0
        private set
    private var padTop = 0
    private var padBottom = 0

    lateinit var textPositionByX: (String, Rect) -> Float


    override fun applyAttributes(attrs: CellStyle) {
        super.applyAttributes(attrs)
        captionTextSize = attrs.weekdayTextSize
        padHorizontal = attrs.dotMarginBottom
        padTop = attrs.eventMarginTop
        padBottom = attrs.eventMarginBottom
        // Caption band height: text size 12 with top and bottom padding 4 gives 20, and with a
        // cellHeight of 40 the whole row is 60.
        cellHeight = captionTextSize + padTop + padBottom
        height = attrs.cellHeight + cellHeight
        textPaint.textSize = captionTextSize.toFloat()
        textPaint.color = attrs.textColor
    }

    fun drawCaption(
        canvas: Canvas,
        rect: Rect,
        caption: String,
        cells: Array<Cell>,
        offset: PointF,
        col: Int
    ) {
        canvas.drawText(
            caption, textPositionByX.invoke(caption, rect),
            (rect.top + padTop + captionTextSize).toFloat(), textPaint
        )
        // This changes the caller's rect, so after the call rect.top lies below the caption band.
        rect.top += cellHeight
        super.drawCells(canvas, rect, cells, offset, col)
    }

    fun configureTextPositioner(align: Boolean) {
        // The lambdas read padHorizontal each time they run, so a later applyAttributes still
        // takes effect.
        textPositionByX = if (align)
            { _, rect -> (rect.left + padHorizontal).toFloat() }
        else
            { text, rect -> rect.right - padHorizontal - textPaint.measureText(text) }
    }
}
