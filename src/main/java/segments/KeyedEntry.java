/*
 * Pairs two functions, one giving a key and one a value.
 */
package segments;

import kotlin.jvm.functions.Function1;

public interface KeyedEntry {
    Function1 getKey();

    Function1 getValue();
}
