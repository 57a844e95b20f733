/*
 * Holds a card's price groups, total and footer text; every field may be null.
 */
package unnamed

data class SummaryCard(
    val groups: List<PriceSummaryModel>? = null,
    val total: PriceBreakdownModel? = null,
    val footer: String? = null,
)
