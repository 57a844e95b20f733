/*
 * Formats and compares Joda-Time dates and times for display, mostly as thin wrappers that each
 * pick a fixed pattern or a fixed set of Android formatting flags. Many formatters funnel into
 * formatWithPattern, which turns a pattern skeleton into the device locale's best pattern, while
 * others apply Joda patterns directly or call android.text.format.DateUtils with a context from a
 * static session provider. Most formatters return a fixed fallback text for a null date. The
 * between helpers return 0 when an argument is null, and the today, tomorrow, yesterday and
 * same-day checks all go through daysBetween, which compares calendar dates rather than elapsed
 * time.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.dravavo.app.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.assist.session.provider.AssistMeSessionProvider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

import crypto.strings.StringDecoder;

public class DateUtils {

    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Used by currentUtcOffsetMinutes to turn a millisecond offset into minutes.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final String DEFAULT_TEXT = StringDecoder.decode("PVC1t1");

    public static String formatDefault(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1tU"));
    }

    /**
     * The pattern argument is a skeleton, and getBestDateTimePattern reorders and localises its
     * fields for the default locale before SimpleDateFormat applies the result.
     */
    public static String formatWithPattern(DateTime dateTime, String defaultPattern) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1tM");
        } else {
            final String bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), defaultPattern);
            java.text.DateFormat df = new SimpleDateFormat(bestPattern);
            // toLocalDateTime().toDate() keeps the DateTime's own wall-clock fields and
            // reinterprets them in the JVM default zone, so 14:00 in another zone still prints as
            // 14:00.
            return df.format(dateTime.toLocalDateTime().toDate());
        }
    }

    public static String formatMedium(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1tw"));
    }

    /**
     * There is no null check before the conversion, so a null date fails on the call. The time
     * added by toDateTimeAtCurrentTime only serves to build a DateTime.
     */
    public static String formatLocalDate(LocalDate date) {
        return formatWithPattern(date.toDateTimeAtCurrentTime(), StringDecoder.decode("PVC1tb"));
    }

    public static String formatShort(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1tX"));
    }

    public static String formatLocalDateLong(LocalDate date) {
        return formatWithPattern(date.toDateTimeAtCurrentTime(), StringDecoder.decode("PVC1tJ"));
    }

    public static String formatLocalDateFull(LocalDate date) {
        return formatWithPattern(date.toDateTimeAtCurrentTime(), StringDecoder.decode("PVC1tg"));
    }

    public static String formatMonthName(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1tl");
        } else {
            // The formatter holds only the month name text, so a date in March prints just the
            // name of the month.
            DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                    .appendMonthOfYearText()
                    .toFormatter();
            return dateTime.toString(formatter);
        }
    }

    public static String formatWeekday(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1tG"));
    }

    public static String formatRelativeDateTime(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1ty");
        } else {
            // Goes through toLocalDateTime so Android formats the wall-clock fields rather than
            // the instant, and the flag value 131093 is passed unchanged.
            return android.text.format.DateUtils.formatDateTime(AssistMeSessionProvider.getContext(), dateTime.toLocalDateTime().toDate().getTime(), 131093);
        }
    }

    public static String formatTimeShort(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1tN"));
    }

    public static String formatRelativeTime(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1tp");
        } else {
            return android.text.format.DateUtils.formatDateTime(AssistMeSessionProvider.getContext(), dateTime.toLocalDateTime().toDate().getTime(), 1);
        }
    }

    public static String formatLocalTimeRelative(LocalTime localTime) {
        if (localTime == null) {
            return StringDecoder.decode("PVC1t0");
        } else {
            // toDateTimeToday puts the time on today's date in the default zone, so only the time
            // of day affects the output.
            return android.text.format.DateUtils.formatDateTime(AssistMeSessionProvider.getContext(), localTime.toDateTimeToday().getMillis(), 1);
        }
    }

    /**
     * Today is tested before yesterday, and anything else, including dates after today, falls
     * through to the fixed pattern. For example, a time earlier today gives a relative time, one
     * day ago gives the yesterday string, and two days ago uses the pattern.
     */
    public static String formatSmartDate(Context context, DateTime dateTime) {
        final String result;
        if (DateUtils.isToday(dateTime)) {
            result = formatRelativeTime(dateTime);
        } else if (DateUtils.isYesterday(dateTime)) {
            result = context.getString(R.string.general_label_yesterday);
        } else {
            result = formatWithPattern(dateTime, StringDecoder.decode("PVC1t6"));
        }
        return result;
    }

    /**
     * With both ends set it formats a range, with only a start it formats a single date, and a
     * null start gives the fallback text even when end is set.
     */
    public static String formatDateOrRange(DateTime start, DateTime end) {
        String text;
        if (start != null && end != null) {
            text = formatDateRangeFlags(start, end, false);
        } else if (start != null) {
            text = formatWithPattern(start, StringDecoder.decode("PVC1tr"));
        } else {
            text = StringDecoder.decode("PVC1tD");
        }
        return text;
    }

    public static String formatIso8601(DateTime dateTime) {
        if (dateTime != null) {
            // Locale.US keeps digits and field text independent of the device locale, the zone set
            // next decides the zone the fields are printed in, and a fixed suffix is appended
            // after formatting.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("PVC1tL"), Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("PVC1tW")));
            return sdf.format(dateTime.toDate()) + StringDecoder.decode("PVC1tQ");
        }
        return StringDecoder.decode("PVC1tz");
    }

    /**
     * getOffset at the current instant includes any daylight-saving shift in effect now. For
     * example, 3600000 ms gives "60" and -18000000 ms gives "-300".
     */
    public static String currentUtcOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        long offsetInMillis = tz.getOffset(DateTime.now().getMillis());
        return String.valueOf(offsetInMillis / MILLIS_PER_MINUTE);
    }

    /**
     * Counts whole hours, truncated toward zero and negative when end precedes start, so 10:00 to
     * 12:59 gives 2.
     */
    public static int hoursBetween(DateTime start, DateTime end) {
        if (start != null && end != null) {
            return Hours.hoursBetween(start, end).getHours();
        } else {
            return 0;
        }
    }

    /**
     * Measured from now, so a time in the past gives a negative count.
     */
    public static int hoursUntil(DateTime dateTime) {
        return hoursBetween(DateTime.now(), dateTime);
    }

    /**
     * A null first argument yields false instead of throwing, and the second argument is passed to
     * Joda as it is.
     */
    public static boolean isAfter(DateTime dateTime, DateTime otherDate) {
        return (dateTime != null) && (dateTime.isAfter(otherDate));
    }

    public static boolean isInFuture(DateTime dateTime) {
        return (dateTime != null) && dateTime.isAfterNow();
    }

    public static boolean isBefore(DateTime dateTime, DateTime otherDate) {
        return (dateTime != null) && (dateTime.isBefore(otherDate));
    }

    public static boolean isInPast(DateTime dateTime) {
        return (dateTime != null) && dateTime.isBeforeNow();
    }

    /**
     * Because this relies on daysBetween, 23:59 and 00:00 of the next day are different days.
     */
    public static boolean isSameDay(DateTime start, DateTime end) {
        return DateUtils.daysBetween(start, end) == 0;
    }

    /**
     * Only month-of-year is compared, so January of two different years counts as the same month.
     */
    public static boolean isSameMonth(DateTime start, DateTime end) {
        return start != null && end != null &&
                start.get(DateTimeFieldType.monthOfYear()) == end.get(DateTimeFieldType.monthOfYear());
    }

    /**
     * Compares calendar dates with today, and isTomorrow and isYesterday use the same call with 1
     * and -1.
     */
    public static boolean isToday(DateTime dateTime) {
        return daysBetween(DateTime.now(), dateTime) == 0;
    }

    /**
     * Each side becomes a LocalDate in its own zone before counting, so elapsed time is ignored.
     * For example, 23:50 to 00:10 the next day gives 1, while 00:10 to 23:50 of the same day gives
     * 0.
     */
    public static int daysBetween(DateTime start, DateTime end) {
        if (start != null && end != null) {
            return Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();
        } else {
            return 0;
        }
    }

    public static boolean isTomorrow(DateTime dateTime) {
        return daysBetween(DateTime.now(), dateTime) == 1;
    }

    /**
     * Moving each date to the start of its day only serves to reuse daysBetween.
     */
    public static int daysBetweenDates(LocalDate start, LocalDate end) {
        if (start != null && end != null) {
            return daysBetween(start.toDateTimeAtStartOfDay(), end.toDateTimeAtStartOfDay());
        } else {
            return 0;
        }
    }

    public static boolean isYesterday(DateTime dateTime) {
        return daysBetween(DateTime.now(), dateTime) == -1;
    }

    /**
     * Returns the larger of currentMax and the day span, so it can be folded over many date pairs,
     * and a null date leaves currentMax unchanged. For example, with currentMax 3, a span of 5
     * gives 5 and a span of 2 gives 3.
     */
    public static int maxDaysBetween(LocalDate start, LocalDate end, int currentMax) {
        int result = currentMax;
        if (start != null && end != null) {
            int days = daysBetween(start.toDateTimeAtStartOfDay(), end.toDateTimeAtStartOfDay());
            if (days > currentMax) {
                result = days;
            }
        }
        return result;
    }

    /**
     * Counts whole minutes, truncated and signed in the same way as hoursBetween.
     */
    public static int minutesBetween(DateTime start, DateTime end) {
        if (start != null && end != null) {
            return Minutes.minutesBetween(start, end).getMinutes();
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the text does not match the fixed pattern, because both parse exceptions
     * are logged with the same message instead of being thrown, so callers must check for null.
     */
    public static DateTime parseDateTime(String date) {
        final DateTimeFormatter fmt = DateTimeFormat.forPattern(StringDecoder.decode("PVC1tq"));
        DateTime output = null;
        try {
            output = fmt.parseDateTime(date);
        } catch (final UnsupportedOperationException e) {
            Logger2.log(e, StringDecoder.decode("PVC1ta"));
        } catch (final IllegalArgumentException e) {
            Logger2.log(e, StringDecoder.decode("PVC1ta"));
        }
        return output;
    }

    public static DateTime nowIn(DateTimeZone timeZone) {
        // Gives the same instant as now, only expressed in the given zone.
        return new DateTime(DateTime.now(), timeZone);
    }

    /**
     * Both bounds are strict, and neither may be null because methods are called on them directly.
     */
    public static boolean isCurrent(DateTime start, DateTime end) {
        return start.isBeforeNow() && end.isAfterNow();
    }

    public static String formatLocalTimeShort(LocalTime localTime) {
        if (localTime == null) {
            return StringDecoder.decode("PVC1tm");
        } else {
            // Uses the same today-based conversion as formatLocalTimeRelative but with a different
            // fixed flag value.
            return android.text.format.DateUtils.formatDateTime(AssistMeSessionProvider.getContext(), localTime.toDateTimeToday().getMillis(), 16385);
        }
    }

    public static String formatWithDefaultPattern(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1ti");
        } else {
            // Unlike formatWithPattern, Joda patterns here are applied as written, with no
            // locale-based reordering.
            return dateTime.toString(DateTimeFormat.forPattern(StringDecoder.decode("PVC1tZ")));
        }
    }

    public static String formatWithCustomPattern(DateTime dateTime, String pattern) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1tK");
        } else {
            return dateTime.toString(DateTimeFormat.forPattern(pattern));
        }
    }

    public static String formatLocalDateWithPattern(LocalDate localDate, String pattern) {
        if (localDate == null) {
            return StringDecoder.decode("PVC1t4");
        } else {
            return localDate.toString(DateTimeFormat.forPattern(pattern));
        }
    }

    public static String formatTimeStamp(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1ts");
        } else {
            return dateTime.toString(DateTimeFormat.forPattern(StringDecoder.decode("PVC1to")));
        }
    }

    public static String formatLocalDateStamp(LocalDate date) {
        if (date == null) {
            return StringDecoder.decode("PVC1t5");
        } else {
            return date.toString(DateTimeFormat.forPattern(StringDecoder.decode("PVC1tc")));
        }
    }

    /**
     * Both ends share one pattern and are joined by a fixed separator, and formatRange calls this
     * when the years match.
     */
    public static String formatSameYearRange(DateTime start, DateTime end) {
        if (start != null && end != null) {
            String pattern = StringDecoder.decode("PVC1tt");
            return formatWithPattern(start, pattern) + StringDecoder.decode("PVC1tj") +
                formatWithPattern(end, pattern);
        } else {
            return StringDecoder.decode("PVC1t7");
        }
    }

    public static String formatRange(DateTime start, DateTime end) {
        if (start != null && end != null) {
            // The choice depends only on the year, so 2023-12-30 to 2024-01-02 takes the second
            // pattern even though the dates are days apart.
            if (start.getYear() == end.getYear()) {
                return formatSameYearRange(start, end);
            } else {
                String pattern = StringDecoder.decode("PVC1tv");
                return formatWithPattern(start, pattern) + StringDecoder.decode("PVC1tC") +
                    formatWithPattern(end, pattern);
            }
        } else {
            return StringDecoder.decode("PVC1th");
        }
    }

    public static String formatDateRange(DateTime start, DateTime end) {
        return formatDateRangeFlags(start, end, false);
    }

    /**
     * The flag value 65536 is added when the dates differ in both calendar day and month-of-year,
     * or when showYear is true. For example, March 3 to March 9 passes 0 and March 30 to April 2
     * passes 65536, and both instants go through toLocalDateTime so their wall-clock fields are
     * used.
     */
    public static String formatDateRangeFlags(DateTime start, DateTime end, boolean showYear) {
        if (start != null && end != null) {
            int flags = 0;
            if (!(isSameDay(start, end) || isSameMonth(start, end)) || showYear) {
                flags |= 65536;
            }
            return android.text.format.DateUtils.formatDateRange(
                    AssistMeSessionProvider.getContext(),
                    start.toLocalDateTime().toDate().getTime(),
                    end.toLocalDateTime().toDate().getTime(),
                    flags
            );
        }
        return StringDecoder.decode("PVC1jF");
    }

    public static String formatLocalDateRange(LocalDate start, LocalDate end) {
        final String text;
        if (start == null || end == null) {
            text = StringDecoder.decode("PVC1jV");
        } else {
            // Both dates get the current time of day, which changes neither their calendar dates
            // nor the flag choice.
            text = formatDateRangeFlags(start.toDateTimeAtCurrentTime(), end.toDateTimeAtCurrentTime(), false);
        }
        return text;
    }

    public static String formatDayOfMonth(DateTime dateTime) {
        if (dateTime == null) {
            return StringDecoder.decode("PVC1jP");
        } else {
            // The minimum of one digit means the 5th prints as 5 and the 15th as 15.
            DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                    .appendDayOfMonth(1)
                    .toFormatter();
            return dateTime.toString(formatter);
        }
    }

    /**
     * duration is in minutes and is split into days of 1440 minutes, then hours of 60, then
     * leftover minutes. For example, 1565 gives 1 day, 2 hours and 5 minutes with the days string,
     * 125 gives 2 hours and 5 minutes, and 45 uses the minutes-only string. Negative input yields
     * non-positive parts and falls to the minutes-only string.
     */
    public static String formatDuration(Context context, int duration) {
        String formatted;
        int days = duration / 1440;
        duration -= days * 1440;
        int hours = duration / 60;
        int minutes = duration - hours * 60;
        if (days > 0) {
            formatted = context.getString(R.string.general_msg_durationDaysHoursMins, days, hours, minutes);
        } else if (hours > 0) {
            formatted = context.getString(R.string.general_msg_durationHoursMins, hours, minutes);
        } else {
            formatted = context.getString(R.string.general_msg_durationMins, minutes);
        }
        return formatted;
    }

    public static String formatPeriod(DateTime startDateTime, DateTime endDateTime, Locale locale) {
        // Period splits the span into calendar fields, and the word-based formatter prints them in
        // words of the given locale.
        Period period = new Period(startDateTime, endDateTime);
        PeriodFormatter pf = PeriodFormat.wordBased(locale);
        return pf.print(period);
    }

    public static String formatCompactDate(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1jY"));
    }

    public static String formatDayMonth(DateTime date) {
        return formatWithPattern(date, StringDecoder.decode("PVC1jA"));
    }

    public static String formatRelativeWithTime(DateTime dateTime) {
        // A null date makes each part return its own fallback text around the fixed separator.
        return formatRelativeTime(dateTime) + StringDecoder.decode("PVC1jO") + formatWithPattern(dateTime, StringDecoder.decode("PVC1jB"));
    }

    public static String formatYearShort(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1jk"));
    }

    public static String formatCompactTime(DateTime dateTime) {
        return formatWithPattern(dateTime, StringDecoder.decode("PVC1jH"));
    }

    public static String formatMonthDay(DateTime monthDay) {
        return formatWithPattern(monthDay, StringDecoder.decode("PVC1jT"));
    }

    public static String formatMonthYear(DateTime monthDay) {
        return formatWithPattern(monthDay, StringDecoder.decode("PVC1jR"));
    }
}
