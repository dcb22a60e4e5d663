package app.res2

/**
 * Converts density-independent pixels to pixels for the card builders.
 */
open class DpConverter(private val density: Float) {
    fun dp(value: Int): Float = value * density
    fun dp(value: Float): Float = value * density
}
