/*
 * Style resource ids for two dialog styles, as fixed integers.
 */
package app.res;

/** Resource ids. */
public abstract class StyleIds {
  public static final int styleDialog = 0x7F14005D;
  public static final int styleDialogAlt = 0x7F14005E;
}
