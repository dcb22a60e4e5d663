/*
 * Resolves a key from this lookup first, asking the fallback only on null.
 */
package app.lookup

abstract class AbstractLookup : Lookup {
    fun resolve(param: Lookup.Key): String? {
        return lookup(param) ?: fallback?.lookup(param)
    }
}
