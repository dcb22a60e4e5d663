package app.dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats a CalendarDate with a SimpleDateFormat pattern such as "dd MMM". */
public final class DateFormatter {
	private final String pattern;

	public DateFormatter( String pattern ) {
		this.pattern = pattern;
	}

	/** nativeDay counts UTC days, so the date is formatted in UTC to show the same day. */
	public String format( CalendarDate date ) {
		SimpleDateFormat format = new SimpleDateFormat( pattern, Locale.getDefault() );
		format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
		return format.format( new Date( date.getUnixMillis() ) );
	}
}
