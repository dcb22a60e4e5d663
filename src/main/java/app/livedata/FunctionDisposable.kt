/*
 * Adapts a block to Disposable; every close call runs the block again.
 */
package app.livedata

class FunctionDisposable(private val block: () -> Unit): Disposable {
    override fun close() {
        block.invoke()
    }
}
