/*
 * Renders a one-element PrintForm into a bitmap under Robolectric's native graphics mode, so real
 * pixel colours can be read back. DocumentsCreatorServiceImpl is built from an ElementRenderer and
 * a DateFormatter, and CreateImageDocument draws the form through it at the form's own size.
 */
package app.documents

import android.graphics.Color
import app.print.DateFormatter
import app.print.ElementLayoutBuilder
import app.print.ElementRenderer
import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.entity.Element.Attraction
import com.elmelin.printforms.entity.Element.Margin
import com.elmelin.printforms.entity.PrintForm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsCreatorServiceImplTest {
    @Test
    fun imageIsTheFormsSizeOnWhiteWithTheBoxBorderDrawn() {
        val box = BoxElement(1, Margin(10, 10), Attraction(), 50, 20, 4f)
        val form = PrintForm(1, "f", null, "", 200, 100, emptyList(), listOf(box))
        val service = DocumentsCreatorServiceImpl(ElementRenderer(ElementLayoutBuilder(1, DateFormatter()), true, 1), DateFormatter())
        val bitmap = CreateImageDocument(service).create(form, "en")
        assertEquals(200 to 100, bitmap.width to bitmap.height)
        // Without anchors the box spans margin.left..width and margin.top..height: x 10..50, y 10..20.
        assertEquals(Color.BLACK, bitmap.getPixel(10, 15))
        // (30, 15) lies inside the box, away from its edges, and stays white while (10, 15) on the
        // left edge is black, so only the border is drawn and the box is not filled.
        assertEquals(Color.WHITE, bitmap.getPixel(30, 15))
    }
}
