package ui.scroll;

import kotlin.coroutines.Continuation;

/**
 * Adds pre-fling and post-fling hooks on top of Density.
 */
public interface NestedScrollHandler extends androidx.compose.ui.unit.Density {

    Object onPreFling(Continuation continuation);

    Object onPostFling(Continuation continuation);
}
