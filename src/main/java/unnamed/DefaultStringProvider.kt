/*
 * Supplies LabelProvider values: fixed StringDecoder-decoded strings for both labels, ignoring
 * size, and zero delay.
 */
package unnamed

import runtime.crypto.StringDecoder

class DefaultStringProvider : LabelProvider {
    override val label: String
        get() = StringDecoder.decode("PVCEYL")

    override fun getSizedLabel(size: Int): String {
        return StringDecoder.decode("PVCEYW")
    }

    override val delay: Long
        get() = 0L
}
