/*
 * Appends three strings in order to a caller's builder and returns the builder's entire text,
 * including anything it already held.
 */
package unnamed;

public final class StringAppender {
	
	public static String appendThree(StringBuilder builder, String str1, String str2, String str3) {
		builder.append(str1);
		builder.append(str2);
		builder.append(str3);
		return builder.toString();
	}
}
