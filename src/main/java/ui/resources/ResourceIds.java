/*
 * Holds a single layout resource id as a compile-time constant.
 */
package ui.resources;

public abstract class ResourceIds {
    public static final int layoutId = 2131362400;
}
