/*
 * String resource ids: two labels are fixed integer literals, while the rest alias fields of the
 * generated R.string class.
 */
package app.res;

import biz.fenrerel.app.R;

/** Resource ids. */
public abstract class StringIds {
  public static final int labelCancel = 0x7F130000;
  public static final int labelConfirm = 0x7F130001;
  /**
   * These aliases track R, so they follow any change to the generated ids; the literals above do
   * not.
   */
  public static final int breakfast = R.string.breakfast;
  public static final int lunch = R.string.lunch;
  public static final int dinner = R.string.dinner;
  public static final int button_positive = R.string.button_positive;
  public static final int button_negative = R.string.button_negative;
  public static final int prolongationDay = R.string.prolongation_day;
  public static final int prolongationWeek = R.string.prolongation_week;
  public static final int prolongationMonth = R.string.prolongation_month;
}
