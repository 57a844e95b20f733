package unnamed;

import java.util.Arrays;
import java.util.Objects;

import protection.strings.StringDecoder;

public class CharUtils {
	/**
	 * The Carriage Return ('\r') character, {@value}.
	 */
	public static final char CR = '\r';

	/**
	 * The Line Feed ('\n') character, {@value}.
	 */
	public static final char LF = '\n';

	/**
	 * The Null (\0) character, {@value}.
	 */
	public static final char NUL = '\0';

	/** Cached single-character strings for the ASCII range. */
	public static final String[] asciiStrings = new String[128];
	
	static {
	    // Index i holds the string for (char) i, 0 to 127, so charToCachedString can reuse these
	    // instances.
	    Arrays.setAll(asciiStrings, i -> String.valueOf((char) i));
	}
	
	/** Lower-case hexadecimal digits. */
	public static final char[] hexDigits = new char[] {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	@Deprecated
	public CharUtils() {}

	/**
	 * Perform difference between two <code>char</code>.
	 */
	public static int diff(char a, char b) {
		// Negative when a < b. The range -65535 to 65535 fits in an int, so there is no overflow.
		return a - b;
	}

	/**
	 * Converts an <code>int</code> to a char and returns it as a string.
	 *
	 * @param codePoint
	 *            the value to be converted.
	 * @return the string holding the converted <code>char</code>
	 */
	public static String toCharString(int codePoint) {
		// The cast keeps only the low 16 bits: 0x1F600 becomes 0xF600. Code points above 0xFFFF
		// are not turned into surrogate pairs.
		return String.valueOf((char) codePoint);
	}

	/** 
	 * Checks whether the character is ASCII 7 bit.
	 * 
	 * @param c a character
	 */
	public static boolean isAscii(char c) {
		// char is unsigned, so no lower bound is needed.
		return c < 128;
	}

	/**
	 * <p>Checks whether the character is ASCII 7 bit alphabetic.</p>
	 *
	 * <pre>
	 *   CharUtils.isAsciiLetter('a')  = true
	 *   CharUtils.isAsciiLetter('A')  = true
	 *   CharUtils.isAsciiLetter('3')  = false
	 *   CharUtils.isAsciiLetter('-')  = false
	 *   CharUtils.isAsciiLetter('\n') = false
	 *   CharUtils.isAsciiLetter('&copy;') = false
	 * </pre>
	 *
	 * @param ch  the character to check
	 * @return true if between 65 and 90 or 97 and 122 inclusive
	 */
	public static boolean isAsciiLetter(char ch) {
		return isAsciiUpper(ch) || isAsciiLower(ch);
	}

		/**
		 * <p>Checks whether the character is ASCII 7 bit lower case.</p>
		 *
		 * <pre>
		 *   CharUtils.isAsciiLower('a')  = true
		 *   CharUtils.isAsciiLower('A')  = false
		 *   CharUtils.isAsciiLower('3')  = false
		 *   CharUtils.isAsciiLower('-')  = false
		 *   CharUtils.isAsciiLower('\n') = false
		 *   CharUtils.isAsciiLower('&copy;') = false
		 * </pre>
		 *
		 * @param ch  the character to check
		 * @return true if between 97 and 122 inclusive
		 */
  public static boolean isAsciiLower(char ch) {
	  return ch >= 'a' && ch <= 'z';
  }

		/**
		 * <p>Checks whether the character is ASCII 7 bit upper case.</p>
		 *
		 * <pre>
		 *   CharUtils.isAsciiUpper('a')  = false
		 *   CharUtils.isAsciiUpper('A')  = true
		 *   CharUtils.isAsciiUpper('3')  = false
		 *   CharUtils.isAsciiUpper('-')  = false
		 *   CharUtils.isAsciiUpper('\n') = false
		 *   CharUtils.isAsciiUpper('&copy;') = false
		 * </pre>
		 *
		 * @param ch  the character to check
		 * @return true if between 65 and 90 inclusive
		 */
	public static boolean isAsciiUpper(char ch) {
		return ch >= 'A' && ch <= 'Z';
	}

	/**
	 * <p>Checks whether the character is ASCII 7 bit alphanumeric.</p>
	 *
	 * <pre>
	 *   CharUtils.isAsciiAlphanumeric('a')  = true
	 *   CharUtils.isAsciiAlphanumeric('A')  = true
	 *   CharUtils.isAsciiAlphanumeric('3')  = true
	 *   CharUtils.isAsciiAlphanumeric('-')  = false
	 *   CharUtils.isAsciiAlphanumeric('\n') = false
	 *   CharUtils.isAsciiAlphanumeric('&copy;') = false
	 * </pre>
	 *
	 * @param ch  the character to check
	 * @return true if between 48 and 57 or 65 and 90 or 97 and 122 inclusive
	 */
	public static boolean isAsciiAlphanumeric(char ch) {
		return isAsciiLetter(ch) || isAsciiDigit(ch);
	}

	/**
	 * <p>Checks whether the character is ASCII 7 bit control.</p>
	 *
	 * <pre>
	 *   CharUtils.isAsciiControl('a')  = false
	 *   CharUtils.isAsciiControl('A')  = false
	 *   CharUtils.isAsciiControl('3')  = false
	 *   CharUtils.isAsciiControl('-')  = false
	 *   CharUtils.isAsciiControl('\n') = true
	 *   CharUtils.isAsciiControl('&copy;') = false
	 * </pre>
	 *
	 * @param ch  the character to check
	 * @return true if less than 32 or equals 127
	 */
	public static boolean isAsciiControl(char ch) {
		// DEL (127) counts as a control character along with 0 to 31.
		return ch < 32 || ch == 127;
	}

		/**
		 * <p>Checks whether the character is ASCII 7 bit numeric.</p>
		 *
		 * <pre>
		 *   CharUtils.isAsciiDigit('a')  = false
		 *   CharUtils.isAsciiDigit('A')  = false
		 *   CharUtils.isAsciiDigit('3')  = true
		 *   CharUtils.isAsciiDigit('-')  = false
		 *   CharUtils.isAsciiDigit('\n') = false
		 *   CharUtils.isAsciiDigit('&copy;') = false
		 * </pre>
		 *
		 * @param ch  the character to check
		 * @return true if between 48 and 57 inclusive
		 */
	public static boolean isAsciiDigit(char ch) {
		return ch >= '0' && ch <= '9';
	}

	/**
	 * <p>Checks whether the character is ASCII 7 bit printable.</p>
	 *
	 * <pre>
	 *   CharUtils.isAsciiPrintable('a')  = true
	 *   CharUtils.isAsciiPrintable('A')  = true
	 *   CharUtils.isAsciiPrintable('3')  = true
	 *   CharUtils.isAsciiPrintable('-')  = true
	 *   CharUtils.isAsciiPrintable('\n') = false
	 *   CharUtils.isAsciiPrintable('&copy;') = false
	 * </pre>
	 *
	 * @param ch  the character to check
	 * @return true if between 32 and 126 inclusive
	 */
	public static boolean isAsciiPrintable(char ch) {
		// Space (32) is included; DEL (127) is excluded.
		return ch >= 32 && ch < 127;
	}

	/**
	 * Accepts upper- and lower-case hex letters; 'g' and 'G' are false.
	 */
	public static boolean isHexDigit(char ch) {
		return isAsciiDigit(ch) || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
	}

  /**
   * <p>Checks whether the character is ASCII 7 bit octal.</p>
   *
   * <pre>
   *   CharUtils.isOctalDigit('0')  = true
   *   CharUtils.isOctalDigit('7') = true
   *   CharUtils.isOctalDigit('8')  = false
   * </pre>
   *
   * @param ch  the character to check
   * @return true if between 0 and 7 inclusive
   */
  public static boolean isOctalDigit(char ch) {
    return ch >= '0' && ch <= '7';
  }

	public static char requireChar(Character ch) {
		// A null argument throws NullPointerException; otherwise the value is unboxed.
		return Objects.requireNonNull(ch, StringDecoder.decode("PVC2zy"));
	}

	public static char charOrDefault(Character ch, char fallback) {
		// A null argument returns fallback.
		return ch != null ? ch : fallback;
	}

	/**
	 * Gets the first <code>char</code> in the given <code>String</code>
	 * after checking that the <code>String</code> is not empty.
	 *
	 * @param str
	 *            the string
	 * @return the first character
	 */
	public static char firstChar(String str) {
		Object[] noArgs = new Object[0];
		// str must not be empty; the check runs before charAt.
		Preconditions.checkNotEmpty(str, StringDecoder.decode("PVC2zN"), noArgs);
		return str.charAt(0);
	}

	public static char firstCharOrDefault(
		String str, char def) {
		// A string that BookingUtils.isEmpty accepts gives def.
		if (BookingUtils.isEmpty(str)) {
			return def;
		}
		return str.charAt(0);
	}

	@Deprecated
	public static Character toCharacterObject(char ch) {
		return ch;
	}

	public static Character firstCharOrNull(String str) {
		if (BookingUtils.isEmpty(str)) {
			return null;
		}
		return str.charAt(0);
	}

	/**
	 * <p>Convert the specified character to an integer;
	 * throwing an exception when the character is not in the expected range.</p>
	 *
	 * <p>This method coerces the given character to an integer between {@code 0} and {@code 9};
	 * if the character is not in that range, this method throws.</p>
	 *
	 * <pre>
	 *   CharUtils.digitValue('0')  = 0
	 *   CharUtils.digitValue('9')  = 9
	 *   CharUtils.digitValue('*') = throws IllegalArgumentException!
	 * </pre>
	 *
	 * @param ch  the character to convert
	 * @return the corresponding digit
	 * @throws IllegalArgumentException if the character is not within {@code '0'..'9'}
	 */
	public static int digitValue(char ch) {
		if (isAsciiDigit(ch)) { // '0'-'9'
			// 48 is '0', so '7' (55) gives 7.
			return ch - 48;
		} else {
			throw new IllegalArgumentException(StringDecoder.decode("PVC2zp") + ch + StringDecoder.decode("PVC2z0"));
		}
	}

	public static int digitValueOrDefault(char ch, int def) {
		if (isAsciiDigit(ch)) { // '0'-'9'
			return ch - '0';
		}

		return def;
	}

	public static int digitValueOf(Character ch) {
		// A null argument throws in requireChar before any digit check.
		return digitValue(requireChar(ch));
	}

	public static int digitValueOrDefault(Character ch, int def) {
		if (ch != null) {
			return digitValueOrDefault((char) ch, def);
		}

		return def;
	}

	public static String charToCachedString(char c) {
		// ASCII chars reuse a cached string; any other char allocates a new one.
		return c < asciiStrings.length ? asciiStrings[c] : String.valueOf(c);
	}

	public static String toCharStringOrNull(Character ch) {
		return ch != null ? charToCachedString(ch) : null;
	}

	public static String toUnicodeEscape(char ch) {
		// Four hex digits, high nibble first, follow the prefix: 'A' (0x41) gives "0041".
		return new StringBuilder(StringDecoder.decode("PVC2z6"))
				.append(hexDigits[(ch >> 12) & 15])
				.append(hexDigits[(ch >> 8) & 15])
				.append(hexDigits[(ch >> 4) & 15])
				.append(hexDigits[(ch) & 15])
				.toString();
	}

	public static String toUnicodeEscapeOrNull(Character ch) {
		return ch != null ? toUnicodeEscape(ch) : null;
	}
}
