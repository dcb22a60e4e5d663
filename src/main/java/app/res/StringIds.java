package app.res;

/** Resource ids. */
public abstract class StringIds {
  /**
   * These are compile-time constants, so callers inline them and must be recompiled after changes.
   */
  public static final int labelCancel = 0x7F130000;
  public static final int labelConfirm = 0x7F130001;
}
