/*
 * Wraps a coroutine dispatcher in one of two sealed subtypes, so the default and IO dispatchers
 * can be told apart by type.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher as G_2

sealed class DispatcherHolder(
    private val dispatcher: G_2
) {
    fun getDispatcher(): G_2 = dispatcher
    operator fun invoke(): G_2 = dispatcher
    class DefaultDispatcher(dispatcher: G_2) : DispatcherHolder(dispatcher)
    class IoDispatcher(dispatcher: G_2) : DispatcherHolder(dispatcher)
}
