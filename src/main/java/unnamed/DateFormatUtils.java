/*
 * Static helpers that turn dates, locales and name parts into strings. Dates are formatted with a
 * pattern, the US language and country plus a fixed variant, and a fixed time zone.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import protect.strings.StringDecoder;

public final class DateFormatUtils {
    public static final String TEXT = StringDecoder.decode("PVCHTR");

    public static String formatDefault(Date date) {
        return formatWithPattern(date, StringDecoder.decode("PVCHT8"));
    }

    public static String formatWithPattern(Date date, String pattern) {
        // A null date returns a fixed string without reaching the formatter.
        if (date == null) {
            return StringDecoder.decode("PVCHTe");
        }
        if (StringUtils.isEmpty(pattern)) {
            pattern = StringDecoder.decode("PVCHTn");
        }
        // A new formatter is built on every call, so no formatter instance is shared between
        // calls.
        Locale locale = Locale.US;
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale(locale.getLanguage(), locale.getCountry(), StringDecoder.decode("PVCHTS")));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("PVCHTE")));
        return simpleDateFormat.format(date);
    }

    public static String localeToHyphenTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        // Replaces underscores with hyphens in Locale.toString, so en_US becomes en-US.
        // toLanguageTag below can differ for scripts or variants.
        return locale.toString().replace('_', '-');
    }

    public static String localeToLanguageTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        return locale.toLanguageTag();
    }

    public static String formatDisplayName(NameParts name) {
        if (name == null) {
            return null;
        }
        String firstName = name.getFirstName();
        String lastName = name.getLastName();
        boolean firstNameEmpty = StringUtils.isEmpty(firstName);
        String emptyPart = StringDecoder.decode("PVCHTd");
        // Each name part goes through its own format only if it is non-empty. An empty part
        // becomes the same fixed filler inside the outer format.
        String firstNameFormatted = firstNameEmpty ? emptyPart : String.format(StringDecoder.decode("PVCHT2"), firstName);
        return String.format(StringDecoder.decode("PVCHT9"), firstNameFormatted, StringUtils.isEmpty(lastName) ? emptyPart : String.format(StringDecoder.decode("PVCHTf"), lastName));
    }
}
