/*
 * Checks that PrintFormsLoader turns print-form JSON into typed element objects and refuses input
 * it cannot map. Each test builds a whole form around some element JSON with the form helper,
 * parses it, and then either inspects the typed elements or expects a JsonParseException.
 */
package app.json

import android.graphics.Color
import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.FrameElement
import com.elmelin.printforms.elements.TextElement
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrintFormsLoaderTest {
    /**
     * Wraps the given element JSON in a 600 by 400 form with one date type, "short", so elements
     * can refer to it by id. The argument is pasted raw into the elements array, so it may hold
     * several comma-separated objects.
     */
    private fun form(elements: String) = """{"id": 1, "name": "Receipt", "description": "d", "width": 600, "height": 400,
        "dateTypes": [{"id": "short", "format": "dd.MM.yyyy"}], "elements": [$elements]}"""

    @Test
    fun parsesEveryElementTypeWithAnchorsMarginsAndOptions() {
        // The type field picks the class, as the casts below expect: LayoutFormElement becomes a
        // FrameElement, BoxFormElement a BoxElement, TextFormElement a TextElement and
        // DateTextFormElement a DateTextElement.
        val form = PrintFormsLoader().parse(form("""
            {"id": 3, "type": "LayoutFormElement", "borderWith": 2.0, "margin": {"left": 14, "bottom": null},
             "options": {"color": "#0000FF", "rotate": -5.0}, "attraction": {"top": {"id": 1, "direction": "START"}},
             "childElements": [{"id": 4, "type": "TextFormElement", "text": "Arrival", "textSize": 20, "isBold": true,
                                "dataBinding": "captionArrival", "margin": {}, "attraction": {}}]},
            {"id": 5, "type": "BoxFormElement", "width": 220, "height": 80, "borderWith": 4.0, "margin": {},
             "attraction": {"right": {"id": 3, "direction": "END"}}},
            {"id": 6, "type": "DateTextFormElement", "text": "", "textSize": 14, "unixDate": 86400000, "format": "short",
             "margin": {}, "attraction": {}}"""))
        assertEquals("dd.MM.yyyy", form.dateTypes[0].format)
        val frame = form.elements[0] as FrameElement
        assertEquals(14, frame.margin.left)
        // The bottom side is an explicit null in the JSON and still comes back as 0.
        assertEquals(0, frame.margin.bottom)
        assertEquals(Color.BLUE, frame.options!!.color)
        assertEquals(-5f, frame.options!!.rotate)
        // Options give only color and rotate, so corner stays null while the other two are read.
        assertNull(frame.options!!.corner)
        // Only the top anchor is present, so isTop holds with a START direction and isLeft is
        // false.
        assertTrue(frame.attraction.isTop && frame.attraction.top!!.isStart && !frame.attraction.isLeft)
        val child = frame.childElements!![0] as TextElement
        assertTrue(child.isBold)
        assertEquals("captionArrival", child.dataBinding)
        val box = form.elements[1] as BoxElement
        assertEquals(220, box.width)
        assertTrue(box.attraction.right!!.isEnd)
        assertEquals(86400000L, (form.elements[2] as DateTextElement).unixDate)
    }

    @Test
    fun rejectsUnknownTypeAndBadColor() {
        val unknown = """{"id": 1, "type": "CircleFormElement", "margin": {}, "attraction": {}}"""
        // The colour holds characters that are not hex digits, so it must fail even though the
        // element type itself is known.
        val badColor = """{"id": 1, "type": "LayoutFormElement", "margin": {}, "attraction": {}, "options": {"color": "#GG0000"}}"""
        for (json in listOf(unknown, badColor)) {
            try {
                PrintFormsLoader().parse(form(json))
                // AssertionError is not a JsonParseException, so it escapes the catch and fails
                // the test when parsing succeeds; the empty catch is the passing path.
                throw AssertionError("parsed $json")
            } catch (e: JsonParseException) {
            }
        }
    }
}
