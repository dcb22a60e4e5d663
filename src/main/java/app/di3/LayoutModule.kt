/*
 * Builds the print layout pipeline: provideLayoutUseCase wraps the PrintFormRenderer from
 * provideLayoutDriver in an ElementRenderer, so the driver must be built first. Each of the two
 * gets its own DateFormatter.
 */
package app.di3

import app.documents.DocumentsCreatorService
import app.documents.DocumentsCreatorServiceImpl
import app.print.DateFormatter
import app.print.ElementLayoutBuilder
import app.print.ElementRenderer
import app.print.PrintFormRenderer
import app.print.TextWrapper

class LayoutModule {
    fun provideLayoutUseCase(layoutDriver: PrintFormRenderer) : DocumentsCreatorService {
        return DocumentsCreatorServiceImpl(ElementRenderer(layoutDriver, true, 1), DateFormatter())
    }

    fun provideLayoutDriver() : PrintFormRenderer {
        return ElementLayoutBuilder(1, DateFormatter())
    }
}
