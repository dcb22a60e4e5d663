/*
 * Reports the language code of the JVM's current default locale.
 */
package app.localization

import locale.LocaleSystemRepository
import java.util.Locale

class SystemLanguageProvider : LocaleSystemRepository {
    override fun currentLanguage(): String {
        return Locale.getDefault().language
    }
}
