package app.strings

/** App strings for code that holds no Context: by resource id, or by resource name. */
interface StringResources {
    fun get(id: Int): String

    fun getStringByName(name: String): String
}
