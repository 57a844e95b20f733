/*
 * Holds a price breakdown in which only amount is required and every other field defaults to null.
 */
package unnamed

data class PriceBreakdownModel(
    val lines: List<PriceInfoState>? = null,
    val text: String? = null,
    val amount: String,
    val status: InfoLabelData? = null
)
