package app.print

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats the unix dates of print-form date elements in the receipt language. Dates are shown in
 * UTC, as the booking dates are whole days counted in UTC.
 */
class DateFormatter {

    fun format(unixDate: Long, lang: String): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale(lang)).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date(unixDate))

    /**
     * Returns null when the form's pattern is not a valid date pattern.
     */
    fun formatWithPattern(unixDate: Long, pattern: String, lang: String): String? =
        try {
            SimpleDateFormat(pattern, Locale(lang)).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(unixDate))
        } catch (e: IllegalArgumentException) {
            null
        }
}
