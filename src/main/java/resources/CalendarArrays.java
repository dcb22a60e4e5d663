package resources;

import biz.fenrerel.app.R;

/**
 * The calendar's name arrays: months January to December, weekdays Monday to Sunday.
 */
public final class CalendarArrays {
    public static final int months = R.array.month_full_string_array;
    public static final int weekdays = R.array.weekday_short_array;

    private CalendarArrays() {
    }
}
