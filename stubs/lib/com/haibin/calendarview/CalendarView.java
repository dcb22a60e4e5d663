// Stand-in for com.haibin:calendarview (no registry serves it): range selection over android.widget.CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The first tap picks the start day, the next later tap the end day; intercepted days are not picked. */
public class CalendarView extends FrameLayout {
    public interface OnMonthChangeListener { void onMonthChange(int year, int month); }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
        /** True refuses the range minDate..maxDate. */
        boolean onCalendarRangeIntercept(Calendar minDate, Calendar maxDate);
    }

    private final android.widget.CalendarView view;
    private Calendar start, end;
    private Map<String, Calendar> schemes;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private int curYear, curMonth;

    /**
     * The library's own XML attributes go unread here and reach only FrameLayout; in the library
     * they style and size the calendar.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.widget.CalendarView(context);
        addView(view);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        view.setOnDateChangeListener((v, year, month, day) -> onDayClick(Calendar.of(year, month + 1, day)));
    }

    void onDayClick(Calendar day) {
        if (year(day) != curYear || day.getMonth() != curMonth) {
            curYear = day.getYear(); curMonth = day.getMonth();
            if (monthListener != null) monthListener.onMonthChange(curYear, curMonth);
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (start != null && end == null && day.getTimeInMillis() > start.getTimeInMillis()) {
            if (interceptListener != null && interceptListener.onCalendarRangeIntercept(start, day)) return;
            end = day;
        } else {
            start = day; end = null;
        }
    }

    private static int year(Calendar c) { return c.getYear(); }

    public void setSelectStartCalendar(Calendar calendar) {
        start = calendar; end = null;
        show(calendar);
    }

    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        start = startCalendar; end = endCalendar;
        show(startCalendar);
    }

    /** Every day from the start to the end, both included; just the start while no end is picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (start == null) return days;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(start.getYear(), start.getMonth() - 1, start.getDay());
        long last = (end == null ? start : end).getTimeInMillis();
        while (c.getTimeInMillis() <= last) {
            days.add(Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DATE)));
            c.add(java.util.Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * The map is only kept, so no day is drawn with a scheme mark, whereas the library shows the
     * scheme days on its grid.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) { schemes = schemeDates; }
    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) { interceptListener = listener; }
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }
    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    /** android.widget.CalendarView sizes its own cells. */
    public void setCalendarItemHeight(int height) { }

    private void show(Calendar calendar) {
        curYear = calendar.getYear(); curMonth = calendar.getMonth();
        view.setDate(calendar.getTimeInMillis(), false, true);
    }
}
