package unnamed

import java.io.ByteArrayOutputStream

/**
 * Extended [ByteArrayOutputStream] that allows for access to the underlying buffer
 */
internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Gives the backing array without copying; it may be longer than the written count.
     */
    internal val buffer: ByteArray
        get() = buf
}
