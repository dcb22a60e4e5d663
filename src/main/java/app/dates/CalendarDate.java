/*
 * Converts between a count of whole days since 1 January 1970 and year, month, day and weekday
 * fields. Constructors turn Unix milliseconds into that count, and recalculate walks forward year
 * by year, then back month by month through MonthTable lengths. setDate goes the other way through
 * computeNativeDay. Leap years are every fourth year from 1972, with no century rule.
 */
package app.dates;

import app.time.TimeUtils;

public final class CalendarDate {
	/**
	 * leapPhase is 2 for 1970, 3 for 1971 and 4 for the leap year 1972, then resets to 0 and is
	 * incremented to 1 for 1973.
	 */
	private int year, month, day, weekday, leapPhase = 2;
	private int nativeDay;     // days since 1970
	private boolean leap;

	public CalendarDate() {
		nativeDay = millisToNativeDay( System.currentTimeMillis() );
		recalculate();
	}
	
	public CalendarDate( long unixMillis ) {
		nativeDay = millisToNativeDay( unixMillis );
		recalculate();
	}

	/**
	 * A negative day count returns false and leaves every field as it was; the constructors ignore
	 * this result.
	 */
	private final boolean recalculate() {
		if ( nativeDay < 0 ) return false;

		int nativeEpoch, roundedEpoch;
		int monthCounter;

		leapPhase      = 2; // start counting leap years from 1972
		year           = 1970;
		nativeEpoch    = 0;
		roundedEpoch = nativeDay;

		// Example nativeDay 400: 1970 adds 365, which is not past 400, so year becomes 1971; 1971
		// reaches 730 and breaks with year 1971 and nativeEpoch at that year's end.
		while ( roundedEpoch > nativeEpoch ) { // count whole years until the native day is reached
			leap = (leapPhase==4);
			
			if ( leapPhase==4 ) {
				nativeEpoch += 366; // add the number of days in a leap year
				leapPhase = 0;
			} else nativeEpoch += 365;
			
			if ( nativeEpoch > roundedEpoch ) break; 
			year++; leapPhase++;
		}
		
		// the native day lies inside the last counted year
		if ( nativeEpoch > roundedEpoch ) { 
			// When nativeDay is exactly a year start, month 1 is kept and the next loop does
			// nothing, which gives day 1.
			monthCounter = MonthTable.commonYearLengths().length;
		} else monthCounter = 1;

		// Each pass subtracts one month's length from the year end until nativeEpoch is at or
		// below nativeDay, leaving it at the first day of monthCounter.
		while ( nativeEpoch > nativeDay ) { // subtract months beginning at the end of the year
			nativeEpoch -= ( !leap ) ? MonthTable.commonYearLengths()[monthCounter-1] : MonthTable.leapYearLengths()[ monthCounter-1 ];
			if ( nativeEpoch <= nativeDay ) break;
			monthCounter--;
		}

		// store the results

		final int days = nativeDay;
		month  = monthCounter;
		day    = days - nativeEpoch + 1;
		// Example: nativeDay 4 gives 0 (Monday), and nativeDay 0 gives -4, which becomes 3.
		weekday = (days % 7) - 4;
		if ( weekday < 0 ) weekday = (days % 7) + 3; // Monday == 0, native day 0 is a Thursday

		return true;
	}
	
	private final int computeNativeDay() {
		// Examples: 1 Jan 1970 gives 0+1+0-1-0 = 0; 1 Jan 1972 gives 0+1+730+0-1 = 730; 1 Jan 1973
		// gives 0+1+1095+0-0 = 1096.
		return daysBeforeMonth( month ) + day + ( ((year-1970)*365)+Math.floorDiv(year-1972, 4) - (isLeapYear(year)?1:0) );
	}

	private final int daysBeforeMonth( final int m ) {
		final int[] array = monthLengths();
		int days = 0;
		for (int i = 0; i < m - 1; i++) days += array[ i ];
		return days;
	}

	private final int millisToNativeDay( long millis ) {
		return (int) (millis / TimeUtils.MILLIS_PER_DAY);
	}
	
	private final int[] monthLengths() {
		return isLeapYear( year ) ? MonthTable.leapYearLengths() : MonthTable.commonYearLengths();
	}
	
	private final boolean isLeapYear( final int year ) {
		if ( year<1970 ) throw sneakyThrow( new Exception( "year < 1970" ) );
		// True for 1972, 1976 and every fourth year after; years before 1970 throw an undeclared
		// checked Exception.
		return ( ((year-1970)%4) - 2 == 0 );
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
	
	private final long toUnixSeconds( int days ) {
		return (long) days * 86400;
	}

	public final DateSnapshot toSnapshot() {
		return new DateSnapshot( getUnixMillis(), nativeDay, weekday, day, getMonthIndex(), year );
	}

	public final int getDay()        { return day; }
	public final int getMonth()      { return month; }
	public final int getYear()       { return year; }
	public final int getMonthIndex() { return month-1; }
	public final int getNativeDay()  { return nativeDay; }
	 
	public final long getUnixMillis() { return nativeDay * TimeUtils.MILLIS_PER_DAY; }
	
	public final boolean setDate( final int cday, final int cmonth, final int cyear ) {
		// check the day against the length of the month
		int dslot = MonthTable.commonYearLengths()[cmonth-1];
		// cmonth must index the month tables, and a year before 1970 throws; if the day is out of
		// range, nothing changes and false is returned.
		if ( isLeapYear(cyear) ) dslot = MonthTable.leapYearLengths()[cmonth-1];
		if ( 1<=cday && cday<=dslot ) {
			this.day = cday;
			this.month = cmonth;
			this.year = cyear;
			// Day, month and year must be stored first, because daysBeforeMonth picks its month
			// table from the year field.
			nativeDay = computeNativeDay();
			weekday = (nativeDay % 7) - 4;
			if ( weekday < 0 ) weekday = (nativeDay % 7) + 3; // Monday == 0, native day 0 is a Thursday
			return true;
		}
		return false;
	}

	public final void setNativeDay( final int noffset ) {
		nativeDay = noffset;
		recalculate();
	}
	
	@Override public String toString() {
		return "year " + year + ", month " + month + ", day " + day + " [nativeDay: " + nativeDay + ", unixTime: " + toUnixSeconds(nativeDay) + "]";
	}

}
