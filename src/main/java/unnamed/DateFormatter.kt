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

object DateFormatter {
    /**
     * Prints an ISO date-time in the pattern; a value that is no such date, or a pattern that is
     * none, leaves the value as it came.
     */
    @JvmStatic
    fun format(value: String?, pattern: String): String? = try {
        value?.let {
            org.joda.time.format.DateTimeFormat.forPattern(pattern)
                .print(org.joda.time.format.ISODateTimeFormat.dateTimeParser().parseDateTime(it))
        }
    } catch (e: IllegalArgumentException) {
        value
    }
}
