/*
 * Singleton entry whose key is read once from ScrollableLocals at class initialization and whose
 * value is always true. Its private constructor makes the public instance the only one, and
 * getValue autoboxes the constant boolean on each call.
 */
package ui.scroll;

import m0.j_2;
import m0.l_2;

final class ScrollEnabledState implements j_2 {
    private static final l_2 key = ScrollableLocals.getEnabledStateKey();
    private static final boolean value = true;

    public static final ScrollEnabledState instance = new ScrollEnabledState();

    private ScrollEnabledState() {
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public l_2 getKey() {
        return key;
    }
}
