/*
 * Packs node links and source/destination mappings into single Long values using masks and shifts.
 * A node value holds two top bits (visited reads bit 62), a 31-bit previous index at bits 31 to 61
 * and a 31-bit next index at bits 0 to 30. The setters replace one index and keep the other bits.
 * A mapping value holds src in the upper 32 bits and dst in the lower 32. The packNode functions
 * translate both indices through a mapping array before packing them.
 */
package unnamed

const val MaxNodeIndex: Long = 2147483646L

const val MaxIntValue: Int = 2147483647

const val MaxIntMask: Long = 2147483647L

const val NodeLinkBits: Long = 4611686018427387903L

const val NodeFlagLong: Long = 4611686018427387904L

// Top two bits of a node
const val NodeFlagMask: Long = -4611686018427387904L

// Top two bits plus the 31 bits of the next link
const val NodeFlagAndNextMask: Long = -4611686016279904257L

const val NodeAboveNextMask: Long = -2147483648L

const val UnlinkedNode: Long = 4611686018427387903L

const val MaxIntLimit: Int = 2147483647

const val MaxPackedMapping: Long = 9223372034707292159L

val EmptyLongArray: LongArray = LongArray(0)

inline fun getNodeValue(node: Long): Long {
    return node and 0x3fffffffffffffffL
}

inline fun setMappingDst(mapping: Long, dst: Int): Long {
    return (mapping and 0xffffffffL.inv()) or dst.toLong()
}

/**
 * Fills bits 31 to 61 with ones, so previousNode reads back as MaxIntValue; for example,
 * packNext(5) gives previousNode 2147483647 and nextNode 5.
 */
inline fun packNext(next: Int): Long {
    return (next.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
}

inline fun packNodeWithIntMapping(node: Long, previous: Int, next: Int, mapping: IntArray): Long {
    // MaxIntValue passes through unchanged and is never used as an index into mapping; any other
    // index is replaced by the mapping entry at that index.
    val previousMapped = if (previous == MaxIntValue) {
        MaxIntValue
    } else {
        mapping[previous]
    }
    val nextMapped = if (next != MaxIntValue) {
        mapping[next]
    } else {
        MaxIntValue
    }

    return (((node and NodeFlagMask) or previousMapped.toLong()) shl 31) or nextMapped.toLong()
}

inline fun packNodeWithLongMapping(node: Long, previous: Int, next: Int, mapping: LongArray): Long {
    // The low 32 bits of each mapping entry, its dst part, are used as the translated index.
    val previousMapped = if (previous == MaxIntValue) {
        MaxIntValue
    } else {
        (mapping[previous] and 0xffffffffL).toInt()
    }
    val nextMapped = if (next != MaxIntValue) {
        (mapping[next] and 0xffffffffL).toInt()
    } else {
        MaxIntValue
    }

    return (((node and NodeFlagMask) or previousMapped.toLong()) shl 31) or nextMapped.toLong()
}

inline fun packMapping(src: Int, dst: Int): Long {
    return src.toLong() shl 32 or dst.toLong()
}

inline fun setMappingSrc(mapping: Long, src: Int): Long {
    return (mapping and 0xffffffffL) or (src.toLong() shl 32)
}

inline fun clearMappingDst(mapping: Long): Long {
    return (mapping and 0xffffffffL) or 0xffffffffL.inv()
}

val Long.dst: Int
    get() = (this and 0xffffffffL).toInt()

val Long.nextNode: Int
    get() = (this and 0x7fffffffL).toInt()

val Long.previousNode: Int
    get() = ((this shr 31) and 0x7fffffffL).toInt()

val Long.src: Int
    get() = ((this shr 32) and 0xffffffffL).toInt()

val Long.visited: Int
    get() = ((this shr 62) and 1L).toInt()

inline fun setNextIndex(node: Long, next: Int): Long {
    return (node and 0x7fffffffL.inv()) or (next.toLong() and 0x7fffffffL)
}

inline fun setPreviousIndex(node: Long, previous: Int): Long {
    // Keeps the top two bits and next; the previous index is masked to 31 bits, so a larger value
    // loses its high bits.
    return (node and NodeFlagAndNextMask) or ((previous.toLong() and 0x7fffffffL) shl 31)
}
