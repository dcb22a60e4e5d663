// Stand-in for com.haibin:calendarview (no registry serves it): a calendar day, month 1..12.
package com.haibin.calendarview;

import java.util.TimeZone;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    /** A marked day (a scheme text or colour is set). */
    public boolean hasScheme() { return (scheme != null && !scheme.isEmpty()) || schemeColor != 0; }

    /** Midnight of the day in the device time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getDefault());
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year; c.month = month; c.day = day;
        return c;
    }
}
