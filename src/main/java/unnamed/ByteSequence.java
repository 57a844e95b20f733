/*
 * Exposes a byte sequence by its size and by indexed position.
 */
package unnamed;

public interface ByteSequence {

    int size();

    byte byteAt(int position);
}
