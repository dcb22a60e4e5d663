/*
 * Holds the size and padding shared by the grid drawers. applyAttributes builds the padding from
 * the style's dot margins and must run before any drawing reads the lateinit padding.
 */
package app.grid.draw

import calendar.view.CellStyle

abstract class PaddedDrawer {
    lateinit var padding: Padding
    var width = 0
    open var height = 0

    open fun applyAttributes(attrs: CellStyle) {
        padding = Padding(
            attrs.dotMarginLeft, attrs.dotMarginTop,
            attrs.dotMarginRight, attrs.dotMarginBottom
        )
    }


    class Padding {
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int

        constructor(left: Int, top: Int, right: Int, bottom: Int) {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = bottom
        }
    }

}
