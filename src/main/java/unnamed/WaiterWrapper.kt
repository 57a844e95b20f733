/*
 * Holds a SegmentWriter whose toString wraps it between a decoded prefix and a closing
 * parenthesis.
 */
package unnamed

import protection.crypto.StringDecoder

class WaiterWrapper(@JvmField val waiter: SegmentWriter) {
    override fun toString() = StringDecoder.decode("PVCIeX") + waiter + ')'
}
