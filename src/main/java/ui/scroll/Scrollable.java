/*
 * Scrolling contract covering dispatching a delta, running a block at a given priority, and
 * reporting whether scrolling is possible. Forward and backward checks default to true unless an
 * implementation overrides them.
 */
package ui.scroll;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;

public interface Scrollable {
    // Bridge for default arguments: bit 0 of mask selects the default priority.
    static Object scroll$default(Scrollable scrollable, MutatePriority scrollPriority, Function2 block, Continuation continuation, int mask, Object handler) {
        // A non-null handler makes this bridge throw instead of scrolling.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        // Only bit 0 is tested, so a mask of 1 or 3 passes MutatePriority.Default, while 0 or 2
        // passes the caller's priority unchanged.
        return scrollable.scroll((mask & 1) != 0 ? MutatePriority.Default : scrollPriority, block, continuation);
    }

    float dispatchScrollDelta(float delta);

    Object scroll(MutatePriority scrollPriority, Function2 block, Continuation continuation);

    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }

    boolean canScroll();
}
