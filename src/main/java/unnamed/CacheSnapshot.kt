package unnamed

import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * Snapshot of an entry's file, metadata and sources; close it when finished.
 */
interface CacheSnapshot : AutoCloseable {

    fun file(): Path

    abstract class Metadata

    /**
     * A null source means the entry has no metadata to read.
     */
    abstract fun metadataSource(): BufferedSource?

    val metadata: Metadata?

    fun source(): BufferedSource

    /**
     * Nullable, unlike source(), so callers must handle a missing path.
     */
    fun sourceOrNull(): Path?

    val fileSystem: FileSystem

}
