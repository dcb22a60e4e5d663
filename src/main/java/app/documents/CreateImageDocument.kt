/*
 * Hands a print form and language to the service to draw a bitmap.
 */
package app.documents

import com.elmelin.printforms.entity.PrintForm

class CreateImageDocument(private val documentsCreatorService: DocumentsCreatorService) {
    fun create(form: PrintForm, lang: String) = documentsCreatorService.createImage(form, lang)
}
