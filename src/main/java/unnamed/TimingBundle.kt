/*
 * Records elapsed milliseconds in a Bundle. recordEvent stores the time since the previous event,
 * or since creation for the first one. getBundle adds the total time since creation.
 */
package unnamed

import android.os.Bundle
import crypto.strings.StringDecoder

class TimingBundle {
    private val bundle: Bundle = Bundle()
    private val startTime: Long = System.currentTimeMillis()
    private var lastEventTime: Long = startTime

    fun getBundle(): Bundle {
        bundle.putLong(StringDecoder.decode("PVCHDd"), System.currentTimeMillis() - startTime)
        return bundle
    }

    fun recordEvent(eventName: String) {
        bundle.putLong(eventName, System.currentTimeMillis() - lastEventTime)
        // The clock is read a second time, so the short gap between the two reads is counted in
        // neither interval.
        lastEventTime = System.currentTimeMillis()
    }
}
