package unnamed;

import java.util.List;

/**
 * Indexed sequence of {@link ByteString2} items.
 *
 * @see ByteStringList#getItem(int)
 * @see ByteStringList#getItems()
 * @see ByteStringList#duplicate()
 */
public interface ByteStringList extends ItemSequence {
    ByteString2 getItem(int index);

    /**
     * Elements are untyped, so callers must cast them.
     */
    List<?> getItems();

    void registerItem(ByteString2 item);

    ByteStringList duplicate();
}
