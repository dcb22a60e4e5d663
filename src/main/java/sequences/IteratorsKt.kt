/*
 * Wraps an h_2 in forward iterators by index. The int iterator reads n(i) and the general one
 * reads t(i). Each hasNext checks s() again, so the bound is read on every call.
 */
package sequences

import T6.G_2

import sequences.h_2

public fun h_2.intIterator(): G_2 {
    val iterator = this
    return object : G_2() {
        private var index = 0
        override fun c(): Int = iterator.n(index++)
        override fun hasNext(): Boolean = index < iterator.s()
    }
}
public fun h_2.iterator(): Iterator<Any> {
    val iterator = this
    return object : Iterator<Any> {
        private var index = 0
        override fun hasNext(): Boolean {
            return index < iterator.s()
        }

        override fun next(): Any {
            return iterator.t(index++)
        }
    }
}
