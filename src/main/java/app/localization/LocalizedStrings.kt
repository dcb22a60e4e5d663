/*
 * Resolves app strings in a chosen language, looked up either by a fixed text key or by a numeric
 * index. Each lookup maps to a resource id through a when table, then resolveString builds a
 * Resources object whose configuration locale is set to that language and reads the string from
 * it. Calls that name no language use the one given to the constructor, or else one derived from
 * the device's default locale.
 */
package app.localization

import strings.MultiStrings
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.res.StringRes
import java.util.Locale

class LocalizedStrings(
    private val context: Context,
    language: MultiStrings.Language? = null
) : MultiStrings {

    /**
     * Fixed once at construction, so a later change of the device locale does not alter it.
     */
    val language: MultiStrings.Language = language ?: languageOf(
        Locale.getDefault().language // device current language
    )

    /*****
     * Maps a numeric string index to its string resource id.
     */
    private fun resIdForIndex(index: Int): Int {
        // Only indices 1 to 3 are mapped, and any other index, including 0, throws. For example,
        // translateId(2) reads second_indexed_string.
        return when(index) {
            1 -> StringRes.first_indexed_string
            2 -> StringRes.second_indexed_string
            3 -> StringRes.third_indexed_string
            else -> throw Exception("no found idRes of strings")
        }
    }

    private fun resIdForKey(key: String) : Int {
        // Keys match exactly and case-sensitively, so "january" or "MO" throws.
        return when(key) {
            "January" -> StringRes.january
            "February" -> StringRes.february
            "March" -> StringRes.march
            "April" -> StringRes.april
            "May" -> StringRes.may
            "June" -> StringRes.june
            "July" -> StringRes.july
            "August" -> StringRes.august
            "September" -> StringRes.september
            "October" -> StringRes.october
            "November" -> StringRes.november
            "December" -> StringRes.december

            "Mo" -> StringRes.mo
            "Tu" -> StringRes.tu
            "We" -> StringRes.we
            "Th" -> StringRes.th
            "Fr" -> StringRes.fr
            "Sa" -> StringRes.sa
            "Su" -> StringRes.su

            "CLIENT" -> StringRes.client
            "CAPTION_FULL_NAME" -> StringRes.caption_full_name
            "PHONE_NUMBER" -> StringRes.phone_number
            else -> throw Exception("no found key of strings")
        }
    }

    private fun resolveString(resId: Int, language: MultiStrings.Language): String {
        val resources: Resources = context.resources

        // The current configuration is copied so the app's own resources keep their locale, and
        // only the copy gets the requested one.
        val configuration = Configuration(resources.configuration)
        configuration.locale = Locale(language.toString())

        val localizedContext = Resources(resources.assets, resources.displayMetrics, configuration)
        return localizedContext.getString(resId)
    }

    override fun translate(key: String): String {
        return this.translate(key, this.language)
    }

    override fun translateId(id: Int): String {
        return this.resolveString(this.resIdForIndex(id), this.language)
    }

    override fun translate(key: String, language: MultiStrings.Language): String {
        return this.resolveString(this.resIdForKey(key), language)
    }
}
