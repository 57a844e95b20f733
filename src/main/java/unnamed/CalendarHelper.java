/*
 * Wraps a Calendar and a Locale to read date fields, convert the calendar's instant to java.time
 * types in the calendar's own zone, and list localized month names; the instance methods apply the
 * static converters to the wrapped calendar. Calendar.getInstance fixes the time at creation, so
 * the Now methods report that moment, not the current time, unless the calendar is changed.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import crypto.strings.StringDecoder;

public class CalendarHelper {
    /**
     * Built once at class initialization, so it keeps the default locale and the time of that
     * moment.
     */
    public static final CalendarHelper DEFAULT = getDefault();
    public final Calendar calendar;
    public final Locale locale;

    public CalendarHelper(Calendar calendar) {
        this(calendar, Locale.getDefault());
    }

    public CalendarHelper(Calendar calendar, Locale locale) {
        // A null calendar or locale fails here with NullPointerException.
        Objects.requireNonNull(calendar, StringDecoder.decode("PVCUQX"));
        this.calendar = calendar;
        Objects.requireNonNull(locale, StringDecoder.decode("PVCUQJ"));
        this.locale = locale;
    }

    public static CalendarHelper forLocale(Locale locale) {
        return new CalendarHelper(Calendar.getInstance(locale), locale);
    }

    public static CalendarHelper getDefault() {
        return new CalendarHelper(Calendar.getInstance());
    }

    public static LocalDateTime toLocalDateTime(Calendar calendar) {
        // The calendar's zone decides the local fields: 23:30 UTC in a calendar set to UTC+2
        // becomes 01:30 the next day.
        return LocalDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public static OffsetDateTime toOffsetDateTime(Calendar calendar) {
        return OffsetDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public static ZoneId toZoneId(Calendar calendar) {
        return calendar.getTimeZone().toZoneId();
    }

    public static ZonedDateTime toZonedDateTime(Calendar calendar) {
        return ZonedDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public int dayOfMonth() {
        return this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int dayOfYear() {
        return this.calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int month() {
        // Calendar.MONTH counts from 0 for January.
        return this.calendar.get(Calendar.MONTH);
    }

    public int year() {
        return this.calendar.get(Calendar.YEAR);
    }

    public LocalDate toLocalDate() {
        return toLocalDateTimeNow().toLocalDate();
    }

    public LocalDateTime toLocalDateTimeNow() {
        return toLocalDateTime(this.calendar);
    }

    public OffsetDateTime toOffsetDateTimeNow() {
        return toOffsetDateTime(this.calendar);
    }

    public ZonedDateTime toZonedDateTimeNow() {
        return toZonedDateTime(this.calendar);
    }

    public String[] getDisplayNames(int style) {
        // The name map holds month indices as values, so each name lands at its index.
        Map<String, Integer> displayNames = this.calendar.getDisplayNames(Calendar.MONTH, style, this.locale);
        // Calendar returns null when it has no names for this style and locale; callers get that
        // null back.
        if (displayNames == null) {
            return null;
        }
        // The array length is the name count, so twelve names indexed 0 to 11 fill it exactly.
        String[] names = new String[displayNames.size()];
        displayNames.forEach((name, index) -> names[index] = name);
        return names;
    }

    public String[] getLongMonthNames() {
        return getDisplayNames(Calendar.LONG_STANDALONE);
    }

    public String[] getShortMonthNames() {
        return getDisplayNames(Calendar.SHORT_STANDALONE);
    }
}
