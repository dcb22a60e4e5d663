/*
 * Scroll contract in compiled suspend form: it runs a two-argument block at a given MutatePriority
 * and resumes through the Continuation.
 */
package ui.scroll;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;

public interface ScrollBlock {

    Object scroll(
            MutatePriority scrollPriority,
            Function2 block,
            Continuation continuation
    );
}
