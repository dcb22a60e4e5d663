package ui.scroll;

import W6.d_2;
import e7.p_2;
import r.D_2;

public interface Scrollable {
    // Bridge for default arguments: bit 0 of mask selects the default priority.
    static Object scroll$default(Scrollable scrollable, D_2 scrollPriority, p_2 block, d_2 continuation, int mask, Object handler) {
        // A non-null handler marks a super call, which this bridge always rejects.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        return scrollable.scroll((mask & 1) != 0 ? D_2.Default : scrollPriority, block, continuation);
    }

    float dispatchScrollDelta(float delta);

    Object scroll(D_2 scrollPriority, p_2 block, d_2 continuation);

    /**
     * Both directions report true unless an implementation overrides them.
     */
    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }

    boolean canScroll();
}
