/*
 * Holds two lookups. The first checks that an open-addressed map of ec keys, scanned through its
 * metadata words, has the same entries as a plain Map. The second walks a Modifier.Node chain for
 * a node carrying given kind bits.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * False for null or a size mismatch; otherwise every occupied key must map to an equal value in
 * otherLines, which with equal sizes means both maps hold the same entries.
 */
internal fun hasSameEntries(lines: mM3<ec>?, otherLines: Map<ec, Int>): Boolean {
    if (lines == null) {
        return false
    }
    if (lines.e != otherLines.size) {
        return false
    }
    val keys = lines.b
    val values = lines.c
    val metadata = lines.a
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Each metadata byte below 0x80 marks an occupied slot of the group.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every group before the last, and 7 when i == lastIndex, because
                // (0).inv() ushr 31 is 1.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    if ((slot and 0xFFL) < 128L) {
                        val index = (i shl 3) + j
                        val key = keys[index]
                        val value = values[index]
                        val other = otherLines[key as ec]
                        if (other == null || other != value) {
                            return false
                        }
                    }
                    // Moves the next slot's metadata byte into the low 8 bits.
                    slot = slot shr 8
                }
                // Only the last group reads fewer than 8 slots, so this means the scan is done.
                if (count != 8) {
                    return true
                }
            }
            if (i == lastIndex) {
                return true
            }
            i++
        }
    }
    return true
}

/**
 * Gives up unless the first node's L8 mask has a type bit. Otherwise returns the first node whose
 * R8 has a type bit, or null as soon as a stopType bit appears first.
 */
internal fun findNodeWithKind(renderable: n41, type: Int, stopType: Int): Modifier.Node? {
    var node: Modifier.Node? = renderable.A().M8()
    if (node != null && (node.L8() and type) != 0) {
        while (node != null) {
            val r = node.R8()
            if ((r and stopType) != 0) {
                return null
            }
            if ((r and type) != 0) {
                return node
            }
            node = node.M8()
        }
    }
    return null
}
