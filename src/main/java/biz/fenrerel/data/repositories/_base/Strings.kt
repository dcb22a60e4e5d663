/*
 * Looks up text by integer key, returning "--" when the key is absent.
 */
package biz.fenrerel.data.repositories._base

class Strings(private val values: HashMap<Int, String>) {

    fun getString(string: Int): String {
        return values[string] ?: "--"
    }
}
