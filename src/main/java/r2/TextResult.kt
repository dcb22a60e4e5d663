/*
 * Immutable event payload pairing a text with an error flag, compared by both fields.
 */
package r2

class Result(private val text: String, private val isError: Boolean = false){

    fun text(): String = text
    fun isError(): Boolean = isError

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Result) return false
        val another: Result = other
        if( text != another.text) return false
        if( isError != another.isError) return false
        return true
    }

    override fun hashCode(): Int {
        // For instance, text "a" with isError true gives "a".hashCode() * 31 + 1.
        return text.hashCode() * 31 + (if (isError) 1 else 0)
    }

    override fun toString(): String {
        return "Result(text=$text, isError=$isError)"
    }
}
