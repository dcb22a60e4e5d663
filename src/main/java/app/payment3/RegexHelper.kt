/*
 * Compiles the pattern again on every call and demands a whole-string match.
 */
package app.payment3

import java.util.regex.Pattern

object RegexHelper {

    fun matches2(string: CharSequence, regexp: String): Boolean {
        return Pattern.compile(regexp).matcher(string).matches()
    }
}
