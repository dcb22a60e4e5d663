/*
 * Hands a print form and language to the service to build a PDF document.
 */
package app.documents

import com.elmelin.printforms.entity.PrintForm

class CreatePdfDocument(private val documentsCreatorService: DocumentsCreatorService) {
    fun create(form: PrintForm, lang: String) = documentsCreatorService.createPdf(form, lang)
}
