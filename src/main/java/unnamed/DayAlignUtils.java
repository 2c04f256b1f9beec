/*
 * Moves a timestamp near a reference time when the two lie more than a given number of years
 * apart, keeping its time of day but placing it on the reference's calendar day in the default
 * time zone. correctDrift is the only public entry; the private helpers work out day starts and
 * time-of-day offsets with Calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DayAlignUtils {

    private static long timeOfDay(long time) {
        return time - startOfDay(time);
    }

    /**
     * Puts baseTime's time of day on startTime's date, e.g. base at 14:30 and start at 09:00 on
     * another day give 14:30 on start's day. If that lands 23 or more hours from startTime with
     * hour 23 or 0, a day is taken off or added, e.g. start 00:10 and time of day 23:50 first give
     * 23:50 the same day, then 23:50 the day before, 20 minutes from start.
     */
    private static long alignDayWithDst(long baseTime, long startTime) {
        long offsetFromStartOfDay = timeOfDay(baseTime);
        long baseStart = startOfDay(startTime);
        long correctTime = baseStart + offsetFromStartOfDay;

        long diff = Math.abs(correctTime - startTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(correctTime));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 23 && diff >= 23 * 60 * 60 * 1000) {
            correctTime -= 24 * 60 * 60 * 1000;
        }
        if (hour == 0 && diff >= 23 * 60 * 60 * 1000) {
            correctTime += 24 * 60 * 60 * 1000;
        }
        return correctTime;
    }

    public static long correctDrift(long source, long base, int driftYears) {
        try {
            // driftYears counts 365-day years, and a value of 0 or below turns the correction off;
            // any Throwable from the Calendar work is swallowed and source comes back unchanged.
            if (driftYears > 0 && Math.abs(source - base) > driftYears * 365L * 24L * 3600L * 1000L) {
                source = alignDayWithDst(source, base);
            }
        } catch (Throwable e) {
        }

        return source;
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
