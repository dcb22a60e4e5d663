package app.lookup

/**
 * A source of a setting's value, with the source to ask when it has none.
 */
interface Lookup {
    enum class Key {
        RECEIPT_LANGUAGE
    }

    val fallback: Lookup?

    fun lookup(param: Key): String?
}
