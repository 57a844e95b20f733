/*
 * Static helpers that format epoch-millisecond timestamps and date ranges as text in the default
 * locale, choosing shorter or longer patterns by comparing years with today's calendar. The
 * single-date and range methods route through formatDateWith or the locale-taking formatters,
 * which all get their patterns from CalendarUtils.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter2 {
    public static String formatDateDefault(long dateInMillis) {
        return formatDateWith(dateInMillis, null);
    }

    /**
     * A non-null format wins outright; otherwise a date in the current year gets the short pattern
     * and a date in any other year gets the long one.
     */
    public static String formatDateWith(long dateInMillis, @Nullable SimpleDateFormat format) {
        if (format != null) {
            return format.format(new Date(dateInMillis));
        }
        if (isSameYear(dateInMillis)) {
            return formatShortDate(dateInMillis);
        }
        return formatLongDate(dateInMillis);
    }

    public static boolean isSameYear(long dateInMillis) {
        Calendar now = CalendarUtils.getTodayCalendar();
        Calendar another = CalendarUtils.getCalendarOf(null);
        another.setTimeInMillis(dateInMillis);
        // Field 1 is Calendar.YEAR, so only the year numbers are compared; any two instants in the
        // same calendar year match whatever their month.
        return now.get(1) == another.get(1);
    }

    public static Pair<String, String> formatDateRange(@Nullable Long fromDate, @Nullable Long toDate) {
        return formatDateRangeWith(fromDate, toDate, null);
    }

    /**
     * When one end is null, the other is formatted alone through formatDateWith, so its year is
     * compared with today's and not with the missing end.
     */
    public static Pair<String, String> formatDateRangeWith(@Nullable Long fromDate, @Nullable Long toDate, @Nullable SimpleDateFormat format) {
        if (fromDate == null && toDate == null) {
            return new Pair<>(null, null);
        }
        if (fromDate == null) {
            String to = formatDateWith(toDate.longValue(), format);
            return new Pair<>(null, to);
        }
        if (toDate == null) {
            String from = formatDateWith(fromDate.longValue(), format);
            return new Pair<>(from, null);
        }
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar fromCalendar = CalendarUtils.getCalendarOf(null);
        fromCalendar.setTimeInMillis(fromDate.longValue());
        Calendar toCalendar = CalendarUtils.getCalendarOf(null);
        toCalendar.setTimeInMillis(toDate.longValue());
        // An explicit format is applied to both ends with no year logic.
        if (format != null) {
            Date fromDateFormatted = new Date(fromDate.longValue());
            Date toDateFormatted = new Date(toDate.longValue());
            String from2 = format.format(fromDateFormatted);
            String to2 = format.format(toDateFormatted);
            return new Pair<>(from2, to2);
        }
        // Same-year ranges give both ends short if that year is today's year, otherwise a short
        // start and a long end; ranges that cross years use long for both. For example, March 3 to
        // March 10 of a past year gives short, then long.
        if (fromCalendar.get(1) == toCalendar.get(1)) {
            if (fromCalendar.get(1) == today.get(1)) {
                String from3 = formatShortDateIn(fromDate.longValue(), Locale.getDefault());
                String to3 = formatShortDateIn(toDate.longValue(), Locale.getDefault());
                return new Pair<>(from3, to3);
            }
            String from4 = formatShortDateIn(fromDate.longValue(), Locale.getDefault());
            String to4 = formatLongDateIn(toDate.longValue(), Locale.getDefault());
            return new Pair<>(from4, to4);
        }
        String from5 = formatLongDateIn(fromDate.longValue(), Locale.getDefault());
        String to5 = formatLongDateIn(toDate.longValue(), Locale.getDefault());
        return new Pair<>(from5, to5);
    }

    /**
     * Uses the time formatter for a date in the current year and the month-day formatter for any
     * other year.
     */
    public static String formatDateOrTime(long dateInMillis) {
        if (isSameYear(dateInMillis)) {
            return formatTime(dateInMillis);
        }
        return formatMonthDay(dateInMillis);
    }

    public static String formatMonthDay(long dateInMillis) {
        return formatMonthDayIn(dateInMillis, Locale.getDefault());
    }

    public static String formatTime(long dateInMillis) {
        return formatTimeIn(dateInMillis, Locale.getDefault());
    }

    public static String formatShortDate(long dateInMillis) {
        return formatShortDateIn(dateInMillis, Locale.getDefault());
    }

    public static String formatLongDate(long dateInMillis) {
        return formatLongDateIn(dateInMillis, Locale.getDefault());
    }

    /**
     * Unlike the other shortcuts, this one has no locale-taking counterpart and applies the
     * full-date pattern directly.
     */
    public static String formatFullDate(long dateInMillis) {
        return CalendarUtils.getFullDateFormat(Locale.getDefault()).format(new Date(dateInMillis));
    }

    public static String formatShortDateIn(long timeInMilis, Locale locale) {
        return CalendarUtils.getShortDateFormat(locale).format(new Date(timeInMilis));
    }

    public static String formatLongDateIn(long timeInMilis, Locale locale) {
        return CalendarUtils.getLongDateFormat(locale).format(new Date(timeInMilis));
    }

    public static String formatMonthDayIn(long timeInMilis, Locale locale) {
        return CalendarUtils.getMonthDayFormat(locale).format(new Date(timeInMilis));
    }

    public static String formatTimeIn(long timeInMilis, Locale locale) {
        return CalendarUtils.getTimeFormat(locale).format(new Date(timeInMilis));
    }

    /**
     * The string starts as the output of formatDateOrTime; showYesterday wraps it, showToday then
     * wraps that result and returns it, and showTomorrow applies only when showToday is false, so
     * the today wrapping takes precedence.
     */
    public static String formatRelativeDate(Context context, long dateInMillis, boolean showYesterday, boolean showToday, boolean showTomorrow) {
        String formattedDate = formatDateOrTime(dateInMillis);
        if (showYesterday) {
            formattedDate = String.format(context.getString(MaterialR.string.yesterday_format), formattedDate);
        }
        if (showToday) {
            return String.format(context.getString(MaterialR.string.today_format), formattedDate);
        }
        return showTomorrow ? String.format(context.getString(MaterialR.string.tomorrow_format), formattedDate) : formattedDate;
    }

    /**
     * Chooses the current-year or other-year format string by whether year equals today's year,
     * and passes the year in as the format argument.
     */
    public static String formatYear(Context context, int year) {
        Calendar now = CalendarUtils.getTodayCalendar();
        if (now.get(1) == year) {
            return String.format(context.getString(MaterialR.string.current_year_format), Integer.valueOf(year));
        }
        return String.format(context.getString(MaterialR.string.other_year_format), Integer.valueOf(year));
    }
}
