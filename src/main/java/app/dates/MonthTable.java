package app.dates;

/** Month lengths, January first, for common and leap years. */
public final class MonthTable {
	private static final int[] COMMON = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private static final int[] LEAP = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private MonthTable() {}

	public static int[] commonYearLengths() { return COMMON; }

	public static int[] leapYearLengths() { return LEAP; }
}
