/*
 * Flow and coroutine helpers. asSafeFlow wraps a flow in SafeFlowWrapper unless it is already a
 * SafeFlow or ChannelFlow. withThreadContext starts a block directly in the caller's coroutine
 * while the given context's thread state is installed.
 */
package util.flow

import flowapi.Flow
import threadcontext.restoreThreadContext
import threadcontext.threadContextElements
import threadcontext.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> Flow<T>.asSafeFlow(context: CoroutineContext): Flow<T> {
    return makeSafe(this, context)
}

// Runs block with value under the given context's thread state and restores that state afterwards
suspend fun <T, R> withThreadContext(context: CoroutineContext, value: T, oldValue: Any? = threadContextElements(context),
        block: suspend (T) -> R): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    val undo = updateThreadContext(context, oldValue)
    try {
        // The block resumes through a SafeCollector built from the caller's continuation and the
        // context.
        val collector = SafeCollector(continuation, context)
        block.startCoroutineUninterceptedOrReturn(value, collector)
    } finally {
        // Runs whether the block returns, throws or suspends, so the thread state is restored
        // before control goes back.
        restoreThreadContext(context, undo)
    }
}

private fun <T> makeSafe(flow: Flow<T>, context: CoroutineContext): Flow<T> {
    if (flow is SafeFlow<*> || flow is ChannelFlow<*>) return flow
    return SafeFlowWrapper(flow, context)
}
