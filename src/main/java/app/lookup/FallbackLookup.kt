/*
 * Reads a key's value from the local params repository, using the key's name.
 */
package app.lookup

import params.LocalParamsRepository

class FallbackLookup(
    private val repository: LocalParamsRepository,
    override var fallback: Lookup? = null
) : AbstractLookup() {
    override fun lookup(param: Lookup.Key) = repository.readString(param.name)
}
