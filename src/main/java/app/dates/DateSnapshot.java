package app.dates;

/** A CalendarDate frozen at one moment, as stored with counter readings. */
public final class DateSnapshot {
	private final long unixMillis;
	private final int nativeDay, weekday, day, monthIdx, year;

	public DateSnapshot( long unixMillis, int nativeDay, int weekday, int day, int monthIdx, int year ) {
		this.unixMillis = unixMillis;
		this.nativeDay = nativeDay;
		this.weekday = weekday;
		this.day = day;
		this.monthIdx = monthIdx;
		this.year = year;
	}

	/** Unix time in milliseconds (the start of the day). */
	public long getTime() { return unixMillis; }
}
