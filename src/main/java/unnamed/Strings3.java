package unnamed;

import security.crypto.StringDecoder;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static utility methods pertaining to {@link String} or {@link CharSequence} instances.
 */
@NonnullByDefault
@GwtCompatible
public final class Strings3 {

	/**
	 * Returns the longest string {@code prefix} such that {@code
	 * a.toString().startsWith(prefix) && b.toString().startsWith(prefix)}, taking care not to
	 * split surrogate pairs.
	 */
	public static String commonPrefix(CharSequence a, CharSequence b) {
		// Both null checks run first, so a null argument throws NullPointerException before any
		// character is read.
		a.getClass();
		b.getClass();

		int maxPrefixLength = Math.min(a.length(), b.length());
		int p = 0;
		while (p < maxPrefixLength && a.charAt(p) == b.charAt(p)) {
			p++;
		}
		if (isValidSurrogatePairAt(a, p - 1) || isValidSurrogatePairAt(b, p - 1)) {
			p--;
		}
		return a.subSequence(0, p).toString();
	}

	/**
	 * Returns the longest string {@code suffix} such that {@code
	 * a.toString().endsWith(suffix) && b.toString().endsWith(suffix)}, taking care not to split
	 * surrogate pairs.
	 */
	public static String commonSuffix(CharSequence a, CharSequence b) {
		a.getClass();
		b.getClass();

		int maxSuffixLength = Math.min(a.length(), b.length());
		int s = 0;
		while (s < maxSuffixLength
				&& a.charAt(a.length() - s - 1) == b.charAt(b.length() - s - 1)) {
			s++;
		}
		// This is the character just before the suffix. If a pair starts there, the suffix would
		// begin on its low surrogate, so it shrinks by one.
		if (isValidSurrogatePairAt(a, a.length() - s - 1)
				|| isValidSurrogatePairAt(b, b.length() - s - 1)) {
			s--;
		}
		return a.subSequence(a.length() - s, a.length()).toString();
	}

	/**
	 * Returns the given {@code string} if it is non-null; an empty replacement otherwise.
	 *
	 * @param string the string to test and possibly return
	 */
	public static @NullableArg String nullToEmpty(@NullableArg String string) {
		return StringPlatform.nullToEmpty(string);
	}

	/**
	 * Returns {@code true} if the given string is null or is the empty string.
	 *
	 * @param string a string reference to check
	 */
	public static boolean isNullOrEmpty(@NullableArg String string) {
		return StringPlatform.isNullOrEmpty(string);
	}

	/**
	 * Returns a string containing each of the {@code template} arguments, converted to strings with
	 * {@link #safeToString(Object)}, and with each placeholder replaced by the corresponding
	 * argument. Arguments left over once the placeholders run out are appended at the end.
	 *
	 * @param template the message template; {@code null} is turned into {@code "null"}
	 * @param args the arguments to be substituted into the message template. Arguments can be null.
	 */
	public static String format(@NullableArg String template, @NullableArg Object... args) {
		template = String.valueOf(template); // null -> "null"

		if (args == null) {
			// A null args array becomes a one-element array, so the output still shows that
			// arguments were absent.
			args = new Object[] {StringDecoder.decode("PVCIk3")};
		} else {
			for (int i = 0; i < args.length; i++) {
				// The caller's array is overwritten with the converted strings.
				args[i] = safeToString(args[i]);
			}
		}

		// substitute the arguments into the placeholders
		StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
		int templateStart = 0;
		int i = 0;
		// The loop stops when either arguments or placeholders run out, and any extra placeholders
		// stay as literal text.
		while (i < args.length) {
			int placeholderStart = template.indexOf(StringDecoder.decode("PVCIk1"), templateStart);
			if (placeholderStart == -1) {
				break;
			}
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i++]);
			// This skips exactly two characters past the placeholder start, which must match the
			// length of the placeholder text.
			templateStart = placeholderStart + 2;
		}
		builder.append(template, templateStart, template.length());

		// append any arguments left over once the placeholders run out
		if (i < args.length) {
			// Leftover arguments go after the opener, separated by the separator text and closed
			// by the bracket below.
			builder.append(StringDecoder.decode("PVCIkU")).append(args[i++]);
			while (i < args.length) {
				builder.append(StringDecoder.decode("PVCIkM")).append(args[i++]);
			}
			builder.append(']');
		}

		return builder.toString();
	}

	/**
	 * Returns the string representation of {@code x} for inclusion in messages. If {@code toString()}
	 * throws, the failure is logged and a description built from the class name and identity hash
	 * code of {@code x} and the exception's class name is returned.
	 */
	public static String safeToString(@NullableArg Object x) {
		// A null argument gets a fixed text without any call on it.
		if (x == null) return StringDecoder.decode("PVCIkw");

		// Only Exception is caught, so Errors thrown by toString still propagate.
		try {
			return x.toString();
		} catch (Exception ex) {
			// Only the class name and identity hash are used, so nothing on x that failed once is
			// called again.
			String nameOfX =
					x.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(x));
			String nameOfExceptionClass = ex.getClass().getName();
			Logger.getLogger(StringDecoder.decode("PVCIkb"))
					.log(Level.WARNING, StringDecoder.decode("PVCIkX") + nameOfX, ex);
			return StringDecoder.decode("PVCIkJ") + nameOfX + StringDecoder.decode("PVCIkg") + nameOfExceptionClass + StringDecoder.decode("PVCIkl");
		}
	}

	/**
	 * Returns the given {@code string} if it is nonempty; {@code null} otherwise.
	 *
	 * @param string the string to test and possibly return
	 */
	public static String emptyToNull(@NullableArg String string) {
		return StringPlatform.emptyToNull(string);
	}

	/**
	 * Returns a string, of length at least {@code minLength}, consisting of {@code string} appended
	 * with as many copies of {@code padChar} as are necessary to reach that length. For example,
	 *
	 * <ul>
	 *   <li>{@code padEnd("4.", 5, '0')} returns {@code "4.000"}
	 *   <li>{@code padEnd("2010", 3, '!')} returns {@code "2010"}
	 * </ul>
	 *
	 * @param string the string which should appear at the beginning of the result
	 * @param minLength the minimum length the resulting string must have. Can be zero or negative, in
	 *     which case the input string is always returned.
	 * @param padChar the character to append to the end of the result until the minimum length is
	 *     reached
	 * @return the padded string
	 */
	public static String padEnd(String string, int minLength, char padChar) {
		string.getClass();
		// No copy is made here, so a zero or negative minLength returns the same instance.
		if (string.length() >= minLength) {
			return string;
		}
		StringBuilder sb = qE.a(minLength, string);
		for (int i = string.length(); i < minLength; i++) {
			sb.append(padChar);
		}
		return sb.toString();
	}

	/**
	 * Returns a string, of length at least {@code minLength}, consisting of {@code string} prepended
	 * with as many copies of {@code padChar} as are necessary to reach that length. For example,
	 *
	 * <ul>
	 *   <li>{@code padStart("7", 3, '0')} returns {@code "007"}
	 *   <li>{@code padStart("2010", 3, '0')} returns {@code "2010"}
	 * </ul>
	 *
	 * @param string the string which should appear at the end of the result
	 * @param minLength the minimum length the resulting string must have. Can be zero or negative, in
	 *     which case the input string is always returned.
	 * @param padChar the character to insert at the beginning of the result until the minimum length
	 *     is reached
	 * @return the padded string
	 */
	public static String padStart(String string, int minLength, char padChar) {
		string.getClass();
		if (string.length() >= minLength) {
			return string;
		}
		// The capacity is minLength, which is exactly the final length.
		StringBuilder sb = new StringBuilder(minLength);
		for (int i = string.length(); i < minLength; i++) {
			sb.append(padChar);
		}
		sb.append(string);
		return sb.toString();
	}

	/**
	 * Returns a string consisting of a specific number of concatenated copies of an input string. For
	 * example, {@code repeat("hey", 3)} returns the string {@code "heyheyhey"}.
	 *
	 * @param string any non-null string
	 * @param count the number of times to repeat it; a nonnegative integer
	 */
	public static String repeat(String string, int count) {
		string.getClass();

		// A negative count fails the check, 0 returns the decoded value, and 1 returns the input
		// itself.
		if (count <= 1) {
			Preconditions4.checkArgument(count >= 0, StringDecoder.decode("PVCIkG"), count);
			return count == 0 ? StringDecoder.decode("PVCIky") : string;
		}

		final int len = string.length();
		// The product is taken in long to detect int overflow. For len 100000 and count 30000 it
		// is 3000000000, the cast changes it, and the method throws.
		final long longSize = (long) len * (long) count;
		final int size = (int) longSize;
		if (size != longSize) {
			throw new ArrayIndexOutOfBoundsException(
					new StringBuilder(51)
							.append(StringDecoder.decode("PVCIkN")).append(longSize)
							.toString());
		}

		// copy the string once, then keep doubling the filled part
		final char[] array = new char[size];
		string.getChars(0, len, array, 0);
		int n;
		// The filled part doubles on each pass. For len 3 and count 5, size is 15 and n goes 3, 6,
		// 12, then the last 3 chars are copied.
		for (n = len; n < size - n; n <<= 1) {
			System.arraycopy(array, 0, array, n, n);
		}
		System.arraycopy(array, 0, array, n, size - n);
		return new String(array);
	}

	/**
	 * True when a valid surrogate pair starts at the given {@code index} in the given {@code
	 * string}. Out-of-range indexes return false.
	 */
	@MarkerAnnotation2
	public static boolean isValidSurrogatePairAt(CharSequence string, int index) {
		// The range is checked before charAt, so negative or last indexes return false instead of
		// throwing.
		return index >= 0
				&& index <= string.length() - 2
				&& Character.isHighSurrogate(string.charAt(index))
				&& Character.isLowSurrogate(string.charAt(index + 1));
	}
}
