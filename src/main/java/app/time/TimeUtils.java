/*
 * Converts milliseconds to whole days using an 86,400,000 ms day.
 */
package app.time;

public abstract class TimeUtils {
    public static final long MILLIS_PER_DAY = 86_400_000L;

    public static synchronized long millisToDays(long milliseconds) {
        // Integer division truncates toward zero: 129,600,000 gives 1, and -1 gives 0.
        return (milliseconds / MILLIS_PER_DAY);
    }
}
