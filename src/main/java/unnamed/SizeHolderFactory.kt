/*
 * Wraps a SizeSpec in a DefaultSizeHolder and exposes only the SizeHolder type.
 */
package unnamed

fun createSizeHolder(size: SizeSpec): SizeHolder {
    return DefaultSizeHolder(size)
}
