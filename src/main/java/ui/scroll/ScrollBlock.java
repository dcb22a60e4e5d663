package ui.scroll;

import W6.d_2;
import e7.p_2;
import r.D_2;

public interface ScrollBlock {

    /**
     * Takes the same parameters as Scrollable.scroll but has no default-argument bridge.
     */
    Object scroll(
            D_2 scrollPriority,
            p_2 block,
            d_2 continuation
    );
}
