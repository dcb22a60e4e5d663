/*
 * Contract that maps a packed long velocity to an adjusted long velocity using two further inputs.
 */
package ui.scroll;

import F0.d_2;
import pointer.n_2;

public interface ScrollAdjuster {
    long adjustVelocity(
            d_2 density,
            n_2 threshold,
            long velocity
    );
}
