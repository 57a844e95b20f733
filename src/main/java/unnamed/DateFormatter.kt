package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import runtime.strings.StringDecoder

@JvmField
val pattern: String = StringDecoder.decode("PVCnpV")

/**
 * Builds a new instance on each call, because SimpleDateFormat is not thread-safe.
 */
fun dateFormat(): SimpleDateFormat =
    SimpleDateFormat(StringDecoder.decode("PVCnpP"), Locale.US).also {
        it.timeZone = TimeZone.getTimeZone(StringDecoder.decode("PVCnpY"))
    }
