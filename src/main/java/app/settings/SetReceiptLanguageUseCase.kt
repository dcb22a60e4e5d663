package app.settings

import app.lookup.Lookup
import params.LocalParamsRepository

/**
 * Keeps the receipt language chosen on the booking form.
 */
class SetReceiptLanguageUseCase(private val repository: LocalParamsRepository) {
    fun execute(language: String) = repository.writeString(Lookup.Key.RECEIPT_LANGUAGE.name, language)
}
