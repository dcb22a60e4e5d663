/*
 * Checks how TextWrapper splits a 20-digit string by the pixel width it is given, measured with a
 * Paint of text size 20.
 */
package app.print

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextWrapperTest {
    private val paint = Paint().apply { textSize = 20f }
    private val text = "12345678901234567890"

    /**
     * Only the width of the bounds varies between tests, and the wrapped lines come back as a list
     * for comparison.
     */
    private fun wrap(width: Int) = TextWrapper().wrapText(text, paint, TextWrapper.Bounds(0, 0, width, 0)).lines.toList()

    @Test
    fun textThatFitsStaysOneLine() {
        // One pixel over the measured width keeps the whole text on one line, even though toInt
        // rounds the measure down.
        assertEquals(listOf(text), wrap(paint.measureText(text).toInt() + 1))
    }

    @Test
    fun longTextIsCutInHalvesAndNoCharIsLost() {
        // 12 digits wide: the first half (10 digits) fits, the rest goes on the next line.
        assertEquals(listOf(text.substring(0, 10), text.substring(10)), wrap(paint.measureText(text, 0, 12).toInt()))
    }

    @Test
    fun nothingFitsGivesNoLines() {
        // At zero width not even one character fits, and the result is no lines at all rather than
        // one character per line.
        assertTrue(wrap(0).isEmpty())
    }
}
