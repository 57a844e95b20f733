/*
 * Holds the price summary lines plus optional title, tax line, note, tooltips and footnote.
 */
package unnamed

data class PriceSummaryModel(
    val title: String? = null,
    val taxStatusLine: PriceInfoState? = null,
    val expando: PriceNoteModel? = null,
    val priceSummaryLines: List<PriceInfoState>,
    val status: List<PriceTooltip>? = null,
    val emptyState: PriceFootnoteModel? = null,
)
