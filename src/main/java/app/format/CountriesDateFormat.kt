package app.format

import java.text.DateFormat
import java.util.Locale

/**
 * Date formats of the receipt languages (en, ru, fr, es, it); other languages have none.
 */
class CountriesDateFormat {
    private val languages = listOf("en", "ru", "fr", "es", "it")

    fun lookup(lang: String): DateFormat? =
        if (lang in languages) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale(lang)) else null
}
