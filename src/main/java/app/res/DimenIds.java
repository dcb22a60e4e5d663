/*
 * Dimension resource ids for four margin sizes, held as fixed integer constants.
 */
package app.res;

/** Resource ids. */
public abstract class DimenIds {
  public static final int marginSmall = 0x7F070056;
  public static final int marginMedium = 0x7F070072;
  public static final int marginLarge = 0x7F070073;
  public static final int marginXLarge = 0x7F070083;
}
