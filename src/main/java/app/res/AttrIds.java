/*
 * Attribute resource ids held as fixed integer constants.
 */
package app.res;

/** Resource ids. */
public abstract class AttrIds {
  public static final int attrStyle = 0x7F040013;
  public static final int attrTheme = 0x7F04012F;
  public static final int attrLayout = 0x7F04044E;
}
