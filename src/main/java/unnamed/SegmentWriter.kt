/*
 * Single-method callback that writes a given segment at an index.
 */
package unnamed

public fun interface SegmentWriter {
    public fun writeAt(segment: Segment<*>, index: Int)
}
