/*
 * Theme resource ids for four themes, held as fixed integer constants.
 */
package app.res;

/** Resource ids. */
public abstract class ThemeIds {
  public static final int themeLight = 0x7F150011;
  public static final int themeDark = 0x7F150016;
  public static final int themeContrast = 0x7F150018;
  public static final int themeDayNight = 0x7F150019;
}
