package ui.scroll;

import W6.d_2;

public interface FlingBehavior {

    /**
     * Receives the state to scroll and the starting velocity of the fling.
     */
    Object fling(
            ScrollableState scrollableState,
            float initialVelocity,
            d_2 continuation
    );
}
