package app.livedata

/**
 * The function gets source1's value first, and it reruns whenever either source changes.
 */
fun zip(source1: LiveDataWrapper, source2: LiveDataWrapper, function: (Any?, Any?) -> Any?): LiveDataWrapper {
    return listOf(source1, source2).combineLatest { function.invoke(it[0], it[1]) }
}
