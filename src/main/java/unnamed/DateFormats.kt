/*
 * Holds a decoded key and one shared DateTimeFormatter built from a decoded pattern; the formatter
 * is immutable and thread-safe.
 */
package unnamed

import crypto.strings.StringDecoder
import java.time.format.DateTimeFormatter

object DateFormats {
    @JvmField
    val KEY: String = StringDecoder.decode("PVCegi")

    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(StringDecoder.decode("PVCegZ"))
}
