package app.color

/**
 * An opaque RGB colour of a booking sticker, each channel 0..255. Bookings store it packed as an
 * ARGB int (toColorInt), and the top bar and the picker get that same int.
 */
data class Color3(val red: Int, val green: Int, val blue: Int) {
    companion object {
        /** Unpacks an ARGB int; the alpha byte is dropped. */
        fun fromValue(value: Int): Color3 = Color3(value shr 16 and 0xFF, value shr 8 and 0xFF, value and 0xFF)

        /** The picker is told its colour as the top-bar int, which is the packed colour. */
        fun fromIndex(index: Int): Color3 = fromValue(index)
    }
}

fun Color3.toColorInt(): Int = (0xFF shl 24) or (red shl 16) or (green shl 8) or blue

fun Color3.toTopbarColor(): Int = toColorInt()
