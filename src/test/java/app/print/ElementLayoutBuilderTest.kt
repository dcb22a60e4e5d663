/*
 * Lays out print-form elements with ElementLayoutBuilder at scale 2 on a 600 by 400 bitmap, then
 * checks the bounds, text and date that each element gets.
 */
package app.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.geometry.Bounds
import app.json.PrintFormsLoader
import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.entity.Element
import com.elmelin.printforms.entity.Element.Attraction
import com.elmelin.printforms.entity.Element.Attraction.Direction
import com.elmelin.printforms.entity.Element.Margin
import com.elmelin.printforms.entity.PrintForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ElementLayoutBuilderTest {

    /**
     * Each call builds a fresh builder and a form holding only the given elements, in order, with
     * the single date type "short"; the returned layouts follow that order.
     */
    private fun render(vararg elements: Element) = ElementLayoutBuilder(2, DateFormatter()).render(
        PrintForm(1, "f", null, "", 600, 400, listOf(PrintForm.DateType("short", "dd.MM.yyyy")), elements.toList()),
        Paint(), Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)), "en"
    )

    // A right anchor to an id not laid out yet falls back to the canvas; sizes and margins are scaled by 2.
    private val box = BoxElement(1, Margin(5, 3, 10, 0), Attraction(right = Attraction.Relate(99, Direction.END)), 50, 20, 4f)

    @Test
    fun boxRightAnchoredTakesItsWidthLeftOfTheAnchor() {
        // Margins double to left 10, top 6 and right 20, and the size doubles to 100 by 40. So the
        // right edge is 600 − 20 = 580 and the left edge is 580 − 100 − 10 = 470, while the bottom
        // 40 is the doubled height.
        assertEquals(Bounds(470f, 6f, 580f, 40f, box.margin), render(box)[0].bounds)
    }

    @Test
    fun boxOfZeroSizeTakesItsSizeFromTheCanvasRightAndBottom() {
        val whole = BoxElement(7, Margin(), Attraction(), 0, 0, 1f)
        // With zero width and height the box fills toward the canvas edges, so its bottom reaches
        // the full 400 height.
        assertEquals(Bounds(0f, 0f, 480f, 400f, whole.margin), render(whole)[0].bounds)
    }

    @Test
    fun colouredTextStaysAtTopLevelAndKeepsItsColour() {
        val text = TextElement(8, "Paid", 10, color = Color.RED, margin = Margin(), attraction = Attraction())
        // The coloured text comes back as a top-level layout, and the color argument lands in its
        // options.
        assertEquals(listOf(text), render(text).map { it.element })
        assertEquals(Color.RED, text.options!!.color)
    }

    @Test
    fun textTopAnchoredToAnEndGoesBelowItAndKeepsItsWrappedLines() {
        val text = TextElement(2, "Receipt", 10, margin = Margin(0, 4), attraction = Attraction(top = Attraction.Relate(1, Direction.END)))
        val layouts = render(box, text)
        // The box's bottom is 40, and the text's top margin of 4 doubles to 8.
        assertEquals(40f + 8f, layouts[1].bounds.top)
        assertEquals(listOf("Receipt"), text.textMatrix!!.lines.toList())
    }

    @Test
    fun frameTakesItsChildrenHeightCappedByItsEdges() {
        // Only the JSON form gives a frame children.
        fun frame(childHeight: Int) = PrintFormsLoader().parse("""{"id": 1, "name": "f", "description": "", "width": 600,
            "height": 400, "dateTypes": [], "elements": [{"id": 3, "type": "LayoutFormElement", "borderWith": 1.0,
            "margin": {"left": 10, "top": 10, "right": 10, "bottom": 10}, "attraction": {}, "childElements": [
            {"id": 4, "type": "BoxFormElement", "width": 20, "height": $childHeight, "borderWith": 1.0, "margin": {}, "attraction": {}}]}]}""")
            .elements[0]
        // Margins of 10 double to 20 on each side, giving left 20, top 20 and right 580. The
        // bottom is 20 plus the child's doubled height of 60, so 80.
        assertEquals(Bounds(20f, 20f, 580f, 80f, Margin(10, 10, 10, 10)), render(frame(30))[0].bounds)
        // A child height of 500 doubles to 1000, past the canvas, so the bottom stops at 400 − 20
        // = 380.
        assertEquals(380f, render(frame(500))[0].bounds.bottom)
    }

    @Test
    fun dateTextTakesTheFormsPatternAndAnUnknownPatternIdThrows() {
        val date = DateTextElement(5, "", 10, margin = Margin(), attraction = Attraction(), unixDate = 86_400_000L, format = "short")
        render(date)
        // 86,400,000 ms is one day after the epoch, printed with the "short" pattern dd.MM.yyyy.
        assertEquals("02.01.1970", date.text)
        val unknown = DateTextElement(6, "", 10, margin = Margin(), attraction = Attraction(), unixDate = 0L, format = "long")
        // The form has no date type "long", so rendering throws instead of falling back to another
        // pattern.
        assertThrows(NoSuchElementException::class.java) { render(unknown) }
    }
}
