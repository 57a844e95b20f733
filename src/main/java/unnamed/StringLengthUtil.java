/*
 * Returns the prefix length plus suffixLength. String.valueOf turns a null prefix into "null",
 * which counts as four.
 */
package unnamed;

public final class StringLengthUtil {

    public static int computeLengthOffset(String prefix, int suffixLength) {
        return String.valueOf(prefix).length() + suffixLength;
    }
}
