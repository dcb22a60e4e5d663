/*
 * Converts between a count of whole days since the Unix epoch and a day, month (1-12), year and
 * weekday index, with a leap year every fourth year counting from 1972. dayCount is the single
 * source of truth: every setter writes it and then calls updateFields, which rebuilds day, month,
 * year, leapYear and weekday from it. now(Context) also fills the static weekday and month name
 * arrays, so getWeekdayName and getMonthName need now to have run once first.
 */
package app.calendar;

import android.content.Context;

import java.util.Calendar;

import app.time.TimeUtils;

import resources.CalendarArrays;

// Класс задаёт время календаря.
// Поля : день(день месяца), месяц(1-12), год, день недели,

public class CalendarDate {
    private int day, month, year, weekday; // Текущая дата
    private boolean leapYear; // если год высокосный, то true

    private int dayCount;
    private static String[] weekdayNames;
    private static int leapCycleCount = 2; // число лет, прошедших с последнего

    // високосного года

    private static String[] monthNames;

    public CalendarDate() {
        updateFields();
    }

    public int getMonth() {
        return month;
    }
    public int getYear() {
        return year;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getDay() {
        return day;
    }

    public String getWeekdayName() {
        return weekdayNames[weekday];
    }

    public int getDaysInMonth() {
        return !leapYear ? daysInMonth[month - 1] : daysInLeapMonth[month - 1];
    }

    public String getMonthName() {
        return monthNames[month - 1];
    }

    /**
     * Adds whole year lengths from 1970 until the sum n passes dayCount, then subtracts month
     * lengths back from December until n drops to or below dayCount; the remainder gives the day.
     * Example: dayCount 400 ends the year walk at n 730 in 1971, stepping back stops at n 396 in
     * February, so the result is day 5 of month 2 in 1971. Negative counts return false and leave
     * every field unchanged.
     */
    private boolean updateFields() {
        if (dayCount < 0)
            return false;

        // Restarts at 1970, two years into the cycle, so each run walks from the epoch regardless
        // of earlier calls.
        leapCycleCount = 2;
        int i = 1970;
        int n = 0;
        while (dayCount > n) {
            leapYear = (leapCycleCount == 4);
            if (leapCycleCount == 4) {
                n = n + 366;
                leapCycleCount = 0;
            } else
                n = n + 365;
            if (n <= dayCount) {
                i++;
                leapCycleCount++;
            }
        }
        // When dayCount falls exactly on a year start, n equals it, the month walk is skipped and
        // the result is month 1, day 1.
        int p = (n > dayCount) ? daysInMonth.length : 1;
        while (n > dayCount) {

            n = n - (!leapYear ? daysInMonth[p - 1] : daysInLeapMonth[p - 1]);
            if (n <= dayCount)
                break;

            p--;
        }
        int days = dayCount - n + 1;

        year = i;
        month = p;
        day = days;
        // Day 0 gives 0 - 4 + 7 = 3; day 400 gives 400 mod 7 = 1, then 1 - 4 + 7 = 4.
        int p1 = dayCount % 7;
        p1 = p1 - 4;
        if (p1 < 0)
            p1 += 7;

        weekday = p1;

        return true;
    }

    /**
     * Inverse of updateFields; (year - 1969) / 4 counts the leap days of earlier years, so the
     * first day of 1973 is 3 * 365 + 1 = 1096.
     */
    private int computeDayCount() {
        return (year - 1970) * 365 + (year - 1969) / 4 + daysBeforeMonth(month) + day - 1;
    }

    private int daysBeforeMonth(int month) {
        int[] monthLengths = monthLengths();

        int result = 0;
        for (int i = 0; i < month - 1; i++) {
            result += monthLengths[i];
        }
        return result;
    }

    public long getMillis() {
        return daysToMillis(dayCount);
    }

    public void setMillis(long milliTime) {
        dayCount = millisToDays(milliTime);
        updateFields();
    }

    public static int millisToDays(long milliTime) {
        return (int) (milliTime / TimeUtils.MILLIS_PER_DAY);
    }

    private int[] monthLengths() {
        return isLeapYear(year) ? daysInLeapMonth : daysInMonth;
    }

    public static CalendarDate fromMillis(long milliTime) {
        return new CalendarDate(milliTime);
    }

    /**
     * getRawOffset excludes daylight saving, so the day count follows local standard time rather
     * than wall-clock time.
     */
    public static CalendarDate now(Context context) {
        Calendar calendar = Calendar.getInstance();

        int timeZoneOffset = calendar.getTimeZone().getRawOffset();
        weekdayNames = context.getResources().getStringArray(CalendarArrays.weekdays);
        monthNames = context.getResources().getStringArray(CalendarArrays.months);
        return new CalendarDate(System.currentTimeMillis() + timeZoneOffset);
    }

    private boolean isLeapYear(int year) {
        if (year < 1970)
            new Exception("year < 1970");

        int div = (year - 1970) % 4;
        int prod = div - 2;
        if (prod == 0) {
            return true;
        }
        return false;
    }

    /**
     * The 1000L operand makes the product long, since more than about 24 days of milliseconds
     * would overflow int.
     */
    public static long daysToMillis(int dayCount) {
        return dayCount * 1000L * 60 * 60 * 24;
    }

    public static long daysToSeconds(int dayCount) {
        return daysToMillis(dayCount) / 1000;
    }

    public boolean addDays(int i) {
        dayCount += i;
        return updateFields();
    }

    private CalendarDate(long dayCount) {
        this.dayCount = millisToDays(dayCount);
        updateFields();
    }

    /**
     * Rejects a day outside that month's length in the given year, for example day 29 of month 2
     * passes in 1972 and fails in 1973, returning false with nothing changed. The fields are
     * assigned before computeDayCount because it and monthLengths read them. A month outside 1-12
     * throws from the array index.
     */
    public boolean setDate(int day, int month, int year) {

        // Выделяем количество дней в заданном месяце и года
        // (высокосный, не высокосный)

        int daysInMonth = CalendarDate.daysInMonth[(month - 1)];
        int daysInLeapMonth = isLeapYear(year) ? CalendarDate.daysInLeapMonth[(month - 1)] : daysInMonth;

        if ((day <= 0) || (day > daysInLeapMonth)) {
            return false;
        }
        this.day = day;
        this.month = month;
        this.year = year;
        dayCount = computeDayCount();
        updateFields();
        return true;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
        updateFields();
    }

    @Override
    public String toString() {
        return "year " + year + ", month " + month + ",day " + day + " [" + daysToSeconds(this.dayCount) + "]";
    }

    private static final int[] daysInMonth = {
            31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    private static final int[] daysInLeapMonth = {
            31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

}
