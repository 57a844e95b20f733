/*
 * Wraps a fixed size spec as a SizeProvider that returns it without suspending, with equality
 * based only on that spec.
 */
package unnamed

import crypto.StringDecoder

class SizeValue(private val size: SizeSpec) : SizeProvider {
    override suspend fun fetchSize(): SizeSpec = size
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeValue) return false
        if (size != other.size) return false
        return true
    }

    /**
     * Uses only size, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "${StringDecoder.decrypt("PVCyu")}$size)"
    }
}
