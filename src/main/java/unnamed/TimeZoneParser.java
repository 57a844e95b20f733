package unnamed;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.crypto.StringDecoder;

public class TimeZoneParser {
	/**
	 * Group 1 holds the sign, group 2 the hours and group 4 the minutes. Groups 2 and 4 may be
	 * absent.
	 */
	public static final Pattern OFFSET_PATTERN = Pattern.compile(StringDecoder.decode("PVCeO3"));
	public static final TimeZone UTC = new FixedOffsetTimeZone(false, 0, 0);

	public static TimeZone getUtc() {
		return UTC;
	}

	/**
	 * Parses an offset string and returns a fixed offset {@link TimeZone}.
	 * 
	 * @param s
	 *     The string value
	 * @return A Time Zone, or {@code null} if the argument is not in the expected
	 *         format
	 */
	public static TimeZone parseOffset(String s) {
		// Two fixed strings map straight to UTC. A null s gets past these checks and throws
		// NullPointerException in the matcher below.
		if (StringDecoder.decode("PVCeO1").equals(s) || StringDecoder.decode("PVCeOU").equals(s)) {
			return UTC;
		}

		Matcher matcher = OFFSET_PATTERN.matcher(s);

		if (matcher.matches()) {
			int hours = parseNumber(matcher.group(2));
			int minutes = parseNumber(matcher.group(4));

			// A zero offset returns the shared UTC instance whatever the sign.
			if (hours == 0 && minutes == 0) {
				return UTC;
			}

			boolean negative = isNegative(matcher.group(1));

			return new FixedOffsetTimeZone(negative, hours, minutes);
		}

		return null;
	}

	public static TimeZone parseTimeZone(String s) {
		TimeZone tz = parseOffset(s);

		if (tz != null) {
			return tz;
		}

		// Not an offset, so s is treated as a zone ID. TimeZone.getTimeZone returns GMT for an ID
		// it does not recognise.
		return TimeZone.getTimeZone(s);
	}

	public static int parseNumber(String s) {
		// An absent group counts as 0. Non-numeric text throws NumberFormatException.
		return (s != null) ? Integer.parseInt(s) : 0;
	}

	public static boolean isNegative(String s) {
		// Only a leading '-' counts as negative. An empty non-null string throws
		// StringIndexOutOfBoundsException.
		return (s != null) && (s.charAt(0) == '-');
	}
}
