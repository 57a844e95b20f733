package unnamed;

/**
 * A source of bytes that can be read by index.
 */
public interface IndexedByteSource {
    /**
     * Reads one byte by index. size() gives the number of readable bytes.
     */
    byte byteAt(int offset);

    int size();
}
