/*
 * Mutable SpanData holder with a start time of 0, not ended, a fixed context and a decoded name,
 * and no attributes until they are set.
 */
package unnamed

import crypto.strings.StringDecoder

public class SpanState : SpanData {
    override var startTimeNs: Long = 0L
    var ended: Boolean = false
    /**
     * Reports the ended flag, which changes only when ended is set.
     */
    override fun isEnded() = ended

    override val spanContext: SpanContext = DefaultStringProvider(0)

    override val spanName: String = StringDecoder.decode("PVCIYR")
    override var attributes: Map<String, String>? = null
}
