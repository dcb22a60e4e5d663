/*
 * Pairs attribute arrays with index constants; each index is zero and points at the only entry of
 * its one-element array.
 */
package ui.resources;

public abstract class StyleableAttrs {
    public static final int[] attrsDefault = {16842755};
    public static final int defaultIndex = 0;

    public static final int[] attrsSelected = {16842755};
    public static final int selectedIndex = 0;

    public static final int[] attrsCustom = {2130969025};
    public static final int customIndex = 0;
}
