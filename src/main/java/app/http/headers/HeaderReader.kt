/*
 * Reads HTTP header lines from an okio source into okhttp Headers until a blank line, with one
 * size budget shared by every line read through this reader.
 */
package app.http.headers

import okhttp3.Headers as s_2
import okio.BufferedSource as d_2

class HeaderReader(private val source: d_2) {
    // Bytes still allowed for all header lines read through this reader.
    private var remaining = headerLimit.toLong()

    fun readHeaders(): s_2 {
        val headers = s_2.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headers.add(line)
        }
        return headers.build()
    }

    fun readLine(): String {
        // readUtf8LineStrict throws EOFException if no line break comes within the remaining
        // limit.
        val line = source.readUtf8LineStrict(remaining)
        remaining -= line.length.toLong()
        return line
    }

    companion object {
        private const val headerLimit = 262144
    }
}
