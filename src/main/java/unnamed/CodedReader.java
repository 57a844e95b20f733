package unnamed;

import com.google.android.gms.internal.places.zzbk;

/**
 * Reads and decodes protocol message fields.
 *
 */

public abstract class CodedReader {

    /**
     * Limits reading to the next {@code byteLimit} bytes.
     *
     * @return the old limit.
     */
    public abstract int pushLimit(int byteLimit) throws zzbk;

    /**
     * Returns the number of bytes to be read before the current limit.
     */
    public abstract int getBytesUntilLimit();

    /**
     * zigzag decoding of a long value
     * @param value the long value to decode
     * @return the decoded long value
     */
    static public long decodeZigZag64(final long value) {
        // Unsigned shift keeps the sign bit from spreading; 0 -> 0, 1 -> -1, 3 -> -2, 4 -> 2.
        return (value >>> 1) ^ -(value & 1);
    }

    /**
     * Defaults apply to every reader unless a caller changes these public fields.
     */
    public int recursionLimit = 100;
    public int sizeLimit = Integer.MAX_VALUE;
    public boolean copyBytes = false;

    public CodedReader() {}

    public CodedReader(AccessMarker marker) {
        this();
    }

    /**
     * The reader is bounded to len bytes; if pushLimit rejects that limit, the checked zzbk
     * becomes an IllegalArgumentException.
     */
    public static CodedReader newInstance(
            final byte[] buf, final int off, final int len,
            final boolean copyBytes) {
        final ByteArrayCodedReader result =
                new ByteArrayCodedReader(buf, off, len, false);
        result.copyBytes = copyBytes;
        try {
            result.pushLimit(len);
        } catch (zzbk ex) {
            throw new IllegalArgumentException(ex);
        }
        return result;
    }

    /**
     * zigzag decoding of an integer value
     * @param value the int value to decode
     * @return the decoded int value
     */
    static public int decodeZigZag32(final int value) {
        // Same mapping as the 64-bit form: 2 -> 1, 5 -> -3.
        return  (value >>> 1) ^ -(value & 1);
    }
}
