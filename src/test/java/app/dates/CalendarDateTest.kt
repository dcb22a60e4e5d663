/*
 * Checks CalendarDate's conversion between a count of days since 1970-01-01 and a year, month and
 * day, with java.time's LocalDate as the reference, and that DateFormatter prints the stored date
 * whatever the default time zone. The loop reuses a single CalendarDate, so each setter must fully
 * overwrite what the previous step left.
 */
package app.dates

import java.time.LocalDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CalendarDateTest {

    @Test
    fun nativeDayMatchesCalendarBothWays() {
        // Every day from 1970 to the end of 2099 (where "every fourth year" stops being the rule).
        val date = CalendarDate(0L)
        // The range ends at 2099-12-31, and every day is checked both ways: day count to date,
        // then date back to day count.
        for (n in 0..LocalDate.of(2099, 12, 31).toEpochDay().toInt()) {
            val real = LocalDate.ofEpochDay(n.toLong())
            date.setNativeDay(n)
            assertEquals("day $n", real, LocalDate.of(date.year, date.month, date.day))
            // setDate returns true for a real date and must give back the same day count.
            assertTrue(date.setDate(real.dayOfMonth, real.monthValue, real.year))
            assertEquals("setDate $real", n, date.nativeDay)
        }
    }

    @Test
    fun setDateRejectsDaysOutsideTheMonth() {
        val date = CalendarDate(0L)
        assertTrue(date.setDate(29, 2, 2024))
        // 2023 is not a leap year, so 29 February is refused, as are day 0 and 31 April.
        assertFalse(date.setDate(29, 2, 2023))
        assertFalse(date.setDate(0, 5, 2024))
        assertFalse(date.setDate(31, 4, 2024))
        // Refused calls leave the last accepted date, 2024-02-29, in place.
        assertEquals(LocalDate.of(2024, 2, 29).toEpochDay(), date.nativeDay.toLong())
    }

    @Test
    fun millisConvertToWholeDays() {
        // 86,399,999 ms is one millisecond short of a full day, so it still counts as day 0.
        assertEquals(0, CalendarDate(86_399_999L).nativeDay)
        val date = CalendarDate(86_400_000L * 19782 + 5_000)
        // 19782 days plus 5,000 ms: unixMillis drops the extra 5 seconds and returns the start of
        // the day.
        assertEquals(86_400_000L * 19782, date.unixMillis)
        assertEquals(date.unixMillis, date.toSnapshot().time)
        date.setNativeDay(-1) // refused: year, month and day stay
        assertEquals(LocalDate.ofEpochDay(19782), LocalDate.of(date.year, date.month, date.day))
    }

    @Test
    fun formatterShowsTheStoredDayInAnyTimeZone() {
        val saved = TimeZone.getDefault()
        // A zone west of UTC is set so that reading a day-start instant in local time would land
        // on the previous date; finally restores the default for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val date = CalendarDate(0L)
            date.setDate(1, 3, 2024)
            assertEquals("01.03.2024", DateFormatter("dd.MM.yyyy").format(date))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
