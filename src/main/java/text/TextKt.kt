/*
 * Gives bounded substring helpers and chunking of a CharSequence. Each count must be non-negative,
 * and counts past the length are clamped.
 */
package text


fun taken(string: String, count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    // For example, taken("hello", 10) gives "hello".
    return string.substring(0, count.coerceAtMost(string.length))
}
fun takeLast(string: String, count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    // takeLast("hello", 2) calls substring(3) and gives "lo".
    return string.substring(string.length - count.coerceAtMost(string.length))
}
fun dropLast(string: String, count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    // dropLast("hi", 5) clamps to taken("hi", 0) and gives "".
    return taken(string, (string.length - count).coerceAtLeast(0))
}

public fun CharSequence.last(): Char {
    if (isEmpty()) throw NoSuchElementException("Char sequence is empty.")
    return this[lastIndex]
}
public fun CharSequence.chunked(size: Int): List<String> {
    // For example, "abcdefg".chunked(3) gives "abc", "def" and "g".
    return chunkedToStrings(size, size, partialWindows = true)
}

public fun CharSequence.chunkedToStrings(
        size: Int,
        step: Int,
        partialWindows: Boolean
): List<String> = chunkedWith(size, step, partialWindows) { it.toString() }
public fun <R> CharSequence.chunkedWith(
        size: Int,
        step: Int,
        partialWindows: Boolean,
        transform: (CharSequence) -> R
): List<R> {
    require(size > 0 && step > 0) { "Both size $size and step $step must be greater than zero." }
    val thisSize = this.length
    // Ceiling division, so length 10 with step 3 gives a capacity of 4.
    val resultCapacity = thisSize / step + if (thisSize % step == 0) 0 else 1
    val result = ArrayList<R>(resultCapacity)

    var index = 0
    // The index >= 0 check ends the loop if index += step overflows.
    while (index >= 0 && index < thisSize) {
        var end = index + size
        // A negative end means index + size overflowed, and it is treated the same as running past
        // the end.
        if (end < 0 || end > thisSize) {
            if (!partialWindows) break
            end = thisSize
        }
        result.add(transform(this.subSequence(index, end)))
        index += step
    }
    return result
}
