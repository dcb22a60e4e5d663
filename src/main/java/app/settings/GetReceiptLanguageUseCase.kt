package app.settings

import app.lookup.AbstractLookup
import app.lookup.Lookup
import biz.fenrerel.domain.entity.UseCaseResult

/**
 * The receipt's language: the one chosen last, else the device's, else English.
 */
class GetReceiptLanguageUseCase(private val saved: AbstractLookup, private val system: Lookup) {
    fun execute(): UseCaseResult<String> = UseCaseResult(
        data = saved.lookup(Lookup.Key.RECEIPT_LANGUAGE) ?: system.lookup(Lookup.Key.RECEIPT_LANGUAGE) ?: "en",
        status = UseCaseResult.Status.SUCCESS
    )
}
