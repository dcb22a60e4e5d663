/*
 * Loads the receipt print form from the app's raw resource through GetPrintForms and
 * ReceiptFormUseCase, then draws it as an image through DocumentsCreatorServiceImpl and checks the
 * image size.
 */
package app.json

import app.documents.CreateImageDocument
import app.documents.DocumentsCreatorServiceImpl
import app.print.DateFormatter
import app.print.ElementLayoutBuilder
import app.print.ElementRenderer
import app.printforms.GetPrintForms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The receipt of the full booking editor: the print form comes from the raw resource and renders as an image. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptFormUseCaseTest {
    @Test
    fun receiptFormIsReadFromTheRawResourceAndRendersAsImage() {
        val forms = GetPrintForms(ReceiptFormUseCase(PrintFormsLoader(), RuntimeEnvironment.getApplication())).execute().data!!
        val form = forms.single()
        assertEquals(28, form.elements.size)
        // The layout builder gets 1 as its first argument, the scale factor that
        // ElementLayoutBuilderTest sets to 2, so the image should come out exactly the form's
        // width by height.
        val service = DocumentsCreatorServiceImpl(ElementRenderer(ElementLayoutBuilder(1, DateFormatter()), true, 1), DateFormatter())
        val image = CreateImageDocument(service).create(form, "en")
        assertEquals(form.width to form.height, image.width to image.height)
    }
}
