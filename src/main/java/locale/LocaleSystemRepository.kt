package locale

/**
 * The device's current language.
 */
interface LocaleSystemRepository {
    fun currentLanguage(): String
}
