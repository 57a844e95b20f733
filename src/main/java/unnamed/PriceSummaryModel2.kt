package unnamed

import crypto.strings.StringDecoder

/* Price summary with an optional heading and its list of attributes */
data class PriceSummaryModel2(
    val heading: String?,
    val priceSummaryAttributes: List<SummaryCard>,
) {
    /**
     * Replaces the generated toString. The list prints through its own toString, and a null
     * heading prints as null.
     */
    override fun toString(): String = StringDecoder.decode("PVCdz0") + heading +
                                      StringDecoder.decode("PVCdz6") + priceSummaryAttributes +
                                      StringDecoder.decode("PVCdzr")
}
