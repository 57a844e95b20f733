/*
 * Holds the date range, category, destination and optional origin for an advisory lookup; toString
 * joins every field, including a null origin, between decoded label strings.
 */
package unnamed

import org.joda.time.LocalDate
import runtime.strings.StringDecoder

data class AdvisoryParams @JvmOverloads constructor(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val lob: AdvisoryCategory,
    val destination: Location,
    val origin: Location? = null
) {
    override fun toString(): String =
        StringDecoder.decode("PVCdM8") + startDate +
                StringDecoder.decode("PVCdMe") + endDate +
                StringDecoder.decode("PVCdMn") + lob +
                StringDecoder.decode("PVCdMS") + destination +
                StringDecoder.decode("PVCdME") + origin +
                StringDecoder.decode("PVCdMd")
}
