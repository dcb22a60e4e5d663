package text

/** Shapes a text for a one-line label: runs of white space (line breaks too) become one space, ends trimmed. */
object TextFormatter {
    fun format(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
