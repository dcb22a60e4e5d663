package app.res2

/**
 * Gives list row binders access to string resources without holding a Context.
 */
interface ProviderStringResources {
    fun getString(resId: Int): String
}
