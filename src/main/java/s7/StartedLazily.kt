/*
 * Defines a SharingStarted policy whose command flow emits START once, when the subscriber count
 * first goes above zero. Later counts, zero included, emit nothing, so this policy never sends
 * STOP.
 */
package s7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

private class StartedLazily : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // Each collection of the command flow has its own started flag.
        var started = false
        subscriptionCount.collect { count ->
            when {
                count > 0 && !started -> {
                    started = true
                    emit(SharingCommand.START)
                }
                // Note: we don't cancel upstream on zero, never cancels after start
            }
        }
    }

    /**
     * This label is what the policy prints as.
     */
    override fun toString(): String = "SharingStarted.Lazily"
}
