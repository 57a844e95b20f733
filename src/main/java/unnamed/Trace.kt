/*
 * Wraps android.os.Trace for timed sections and counter values.
 */
package unnamed

import android.os.Build
import android.os.Trace

inline fun <T> traceSection(sectionName: String, block: () -> T): T {
    Trace.beginSection(sectionName)
    return try {
        block()
    } finally {
        // finally ends the section even if block throws, keeping begin and end calls balanced.
        Trace.endSection()
    }
}

fun setTraceCounter(tag: String, value: Long) {
    // Trace counters are only available from API 29 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Trace.setCounter(tag, value)
    }
}
