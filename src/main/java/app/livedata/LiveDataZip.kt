/*
 * Combines two wrappers into one that recomputes function whenever either changes.
 */
package app.livedata

fun <A, B, T> zip(source1: LiveDataWrapper<A>, source2: LiveDataWrapper<B>, function: (A, B) -> T): LiveDataWrapper<T> {
    @Suppress("UNCHECKED_CAST")
    return listOf(source1, source2).combineLatest { function.invoke(it[0] as A, it[1] as B) }
}
