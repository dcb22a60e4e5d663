package app.print

import android.graphics.Paint
import android.graphics.Rect
import com.elmelin.printforms.elements.TextMatrix

/**
 * Splits text into lines that fit a given width.
 */
class TextWrapper {

    /**
     * @param left a left bounds of text, the rectangle of an area that contain text
     * @param top a top bounds of text, the rectangle of an area that contain text
     * @param right a right bounds of text, the rectangle of an area that contain text
     * @param bottom a bottom bounds of text, the rectangle of an area that contain text
     */
    data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /**
     * Truncates the text to the maxWidth
     *
     * @param text the input text
     * @param maxWidth the maximum width of the text
     * @param paint the Paint for measure text with a Typeface
     * @return the truncated text
     */
    private fun trimToWidth(text: String, maxWidth: Int, paint: Paint): String {
        /**
         * The cut grows each pass. A 60-character text goes 30, then 10, then 2, then 0 until it
         * fits.
         */
        var tmp = text
        var divider = 1
        do {
            divider++
            tmp = tmp.substring(0, tmp.length / divider)
            // An empty result ends the loop, since measuring cannot shrink further.
            if (tmp.isEmpty()) break
        } while (paint.measureText(tmp) > maxWidth)
        return tmp
    }

    /**
     * @param text the input text
     * @param paint the Paint for measure text with a Typeface
     * @param canvasBounds the rectangle of an area that can contain text
     * @return [TextMatrix] object that contain data of the wrapped text
     */
    fun wrapText(text: String, paint: Paint, canvasBounds: Bounds): TextMatrix {
        var tmp = text
        val lines = mutableListOf<String>()

        /**
         * @var lineHeight the height of each line
         */
        val lineHeight: Int
        // Every line gets the height of the whole text's glyph bounds.
        val r = Rect()
        paint.getTextBounds(text, 0, text.length, r)
        lineHeight = r.height()

        /**
         * @var w the width of the area available for text
         */
        val w = canvasBounds.right - canvasBounds.left
        do {
            // The remaining text fits, so it becomes the last line.
            if (w >= paint.measureText(tmp)) {
                lines.add(tmp)
                tmp = ""
            } else {
                val trimmed = trimToWidth(tmp, w, paint)
                // If nothing fits, wrapping stops and the rest of the text is dropped.
                if (trimmed.isEmpty()) break
                lines.add(trimmed)
                // The next line starts at the cut; a space at the cut is not kept.
                tmp = tmp.substring(if (tmp[trimmed.length] == ' ') trimmed.length + 1 else trimmed.length)
            }
        } while (tmp.isNotEmpty())
        return TextMatrix(lineHeight, lines.toTypedArray())
    }
}
