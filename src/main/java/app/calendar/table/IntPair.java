/*
 * Immutable holder of two ints, set once by the constructor and read back through getFirst and
 * getSecond.
 */
package app.calendar.table;

/** Pair of ints. */
public final class IntPair {
  private final int first;
  private final int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public final int getSecond() {
    return second;
  }

  public final int getFirst() {
    return first;
  }
}
