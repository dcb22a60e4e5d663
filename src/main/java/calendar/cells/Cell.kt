/*
 * Base for grid cells with a column span, a row and drawing bounds; equality and hashing use start
 * only.
 */
package calendar.cells

import android.graphics.RectF

abstract class Cell(
    val start: Int = 0,
    val end: Int = 0,
    var row: Int = 0,
) : GridItem {

    val bounds = RectF()

    override fun hashCode(): Int = start

    override fun equals(other: Any?): Boolean {
        if (other is Cell)
            return other.start.equals(start);
        throw Exception("Any is not Cell")
    }
}
