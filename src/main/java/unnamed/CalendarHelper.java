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
     * Built once at class initialisation from the default locale and time zone in effect then.
     */
    public static final CalendarHelper DEFAULT = getDefault();
    public final Calendar calendar;
    public final Locale locale;

    public CalendarHelper(Calendar calendar) {
        this(calendar, Locale.getDefault());
    }

    public CalendarHelper(Calendar calendar, Locale locale) {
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
        return LocalDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public static OffsetDateTime toOffsetDateTime(Calendar calendar) {
        return OffsetDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public static ZoneId toZoneId2(Calendar calendar) {
        return calendar.getTimeZone().toZoneId();
    }

    public static ZonedDateTime toZonedDateTime(Calendar calendar) {
        return ZonedDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
    }

    public int dayOfMonth() {
        // 5 is Calendar.DAY_OF_MONTH.
        return this.calendar.get(5);
    }

    public int dayOfYear() {
        return this.calendar.get(6);
    }

    public int month() {
        // 2 is Calendar.MONTH, which counts from 0 for January.
        return this.calendar.get(2);
    }

    public int year() {
        return this.calendar.get(1);
    }

    public LocalDate toLocalDate() {
        // Converts the calendar's stored instant, not the current clock.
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

    public String[] getDisplayNames(int i) {
        // Field 2 is the month. The name map holds month indices as values, so each name lands at
        // its index.
        Map<String, Integer> displayNames = this.calendar.getDisplayNames(2, i, this.locale);
        // No names exist for this style and locale.
        if (displayNames == null) {
            return null;
        }
        String[] strArr = new String[displayNames.size()];
        displayNames.forEach((name, index) -> strArr[index] = name);
        return strArr;
    }

    public String[] getLongMonthNames() {
        // 32770 is Calendar.LONG_STANDALONE.
        return getDisplayNames(32770);
    }

    public String[] getShortMonthNames() {
        // 32769 is Calendar.SHORT_STANDALONE.
        return getDisplayNames(32769);
    }
}
