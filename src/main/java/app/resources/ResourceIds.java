/*
 * Two fixed integer resource ids, set once in the static initializer.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131362250;
        secondResId = 2131362457;
    }
}
