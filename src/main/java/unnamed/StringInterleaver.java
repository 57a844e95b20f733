/*
 * Merges two strings by taking characters alternately, starting with the first string.
 */
package unnamed;

import runtime.crypto.StringDecoder;

public final class StringInterleaver {
    public static String interleave(String even, String odd) {
        // even must have the same length as odd or exactly one more character; for example,
        // lengths 3 and 2 pass, while 2 and 3 throw.
        if (even.length() - odd.length() < 0 || even.length() - odd.length() > 1) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCn4K"));
        }
        StringBuilder output = new StringBuilder(even.length() + odd.length());
        for (int i = 0; i < even.length(); i += 1) {
            output.append(even.charAt(i));
            // For example, "ace" with "bd" gives "abcde": at i=2 odd has no character left, so
            // only 'e' is appended.
            if (odd.length() > i) {
                output.append(odd.charAt(i));
            }
        }
        return output.toString();
    }
}
