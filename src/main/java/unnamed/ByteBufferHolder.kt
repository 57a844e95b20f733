/*
 * Wraps a ByteBuffer so it can travel as cache snapshot metadata.
 */
package unnamed

import java.nio.ByteBuffer

@MetadataType
class ByteBufferHolder(
    /**
     * The wrapped [ByteBuffer].
     */
    val byteBuffer: ByteBuffer,
) : CacheSnapshot.Metadata()
