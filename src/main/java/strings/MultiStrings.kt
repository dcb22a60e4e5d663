package strings

/**
 * Texts in a chosen language: by key, or by index (1 to 3) for the tariffs' feature table.
 */
interface MultiStrings {
    enum class Language(private val code: String) {
        EN("en"), RU("ru"), FR("fr"), ES("es"), IT("it");

        override fun toString() = code
    }

    fun translate(key: String): String

    fun translateId(id: Int): String

    fun translate(key: String, language: Language): String

    operator fun get(id: Int): String = translateId(id)

    /** The language with this code, English for a code without texts. */
    fun languageOf(code: String): Language = Language.values().firstOrNull { it.toString() == code } ?: Language.EN
}
