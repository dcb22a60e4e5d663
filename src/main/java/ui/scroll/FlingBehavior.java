/*
 * Fling contract in compiled suspend form: it takes a trailing Continuation and returns Object
 * instead of a typed result.
 */
package ui.scroll;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.ScrollableState;

public interface FlingBehavior {

    Object fling(
            ScrollableState scrollableState,
            float initialVelocity,
            Continuation continuation
    );
}
