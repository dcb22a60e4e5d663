/*
 * Answers only the receipt-language key, from the repository's current language; other keys give
 * null, so resolve defers them to the fallback.
 */
package app.lookup

import locale.LocaleSystemRepository

class SystemLookup(
    private val systemRepository: LocaleSystemRepository,
    override val fallback: Lookup? = null
) : AbstractLookup() {
    override fun lookup(param: Lookup.Key): String? =
        when (param) {
            Lookup.Key.RECEIPT_LANGUAGE -> systemRepository.currentLanguage()
            else -> null
        }
}
