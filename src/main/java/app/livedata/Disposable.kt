/*
 * Something that can be closed; plus returns one that closes this, then the other.
 */
package app.livedata

interface Disposable {
    operator fun plus(other: Disposable): Disposable {
        return of {
            close()
            other.close()
        }
    }

    fun close()

    companion object {
        fun of(block: () -> Unit): Disposable = FunctionDisposable(block)
    }
}
