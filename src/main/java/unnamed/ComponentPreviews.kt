/*
 * Builds two sample price summaries by hand and renders each through PriceSummaryBody so they can
 * be viewed as composable previews. The two public functions in the companion object each forward
 * to a private builder that assembles the whole model tree inline and renders it. The simple
 * preview shows a card whose only group has no price lines or status messages and shows an
 * empty-state footnote instead. The detailed preview shows one card with three groups, a total
 * carrying a warning tooltip, and a footer. All visible text comes from calls to xDj3n4.tt2kM4
 * with short keys; icons come from drawable resources.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Has no fields or instance methods, so the previews are reached only through the companion object
 * and no instance is needed.
 */
class ComponentPreviews {
    /**
     * Public render functions here forward to private builders, which keeps the sample data out of
     * the class's public surface.
     */
    companion object {
        @Composable
        fun renderDetailedPreview() {
            composeDetailedPreview()
        }

        /**
         * Entry point for the empty-state sample; like its detailed counterpart, it is only a
         * forwarding call that must run inside a composition.
         */
        @Composable
        fun renderSimplePreview() {
            composeSimplePreview()
        }

        /**
         * Covers the empty case, in which a group has no price lines and no status messages and
         * shows only its empty-state footnote.
         */
        @Composable
        private fun composeSimplePreview() {
            // modelName is null, and header and note are not passed, so they take
            // PriceSummaryModel's defaults. The footnote icon is an IconDescriptor built from a
            // text key, whereas the detailed preview gives PriceNoteModel's icon as a plain
            // string.
            val summarycardModel = SummaryCard(
                groups = listOf<PriceSummaryModel>(
                    PriceSummaryModel(
                        modelName = null,
                        priceSummaryLines = emptyList(),
                        status = emptyList(),
                        emptyState = PriceFootnoteModel(
                            text = xDj3n4.tt2kM4("PVCEwX"),
                            icon = IconDescriptor(xDj3n4.tt2kM4("PVCEwb"))
                        )
                    )
                )
            )

            // Wraps the single card in a titled section with the same outer shape as the detailed
            // preview, so the two previews differ only in what their card holds.
            PriceSummaryBody(
                PriceSummaryModel2(
                    sectionTitle = xDj3n4.tt2kM4("PVCEwJ"),
                    summaryCards = listOf(
                        summarycardModel
                    )
                )
            )
        }

        /**
         * Fills in every optional part the simple preview leaves out: named and unnamed groups, a
         * group header, a note with detail lines, a total with a tooltip, and a footer. Together
         * the status entries and the tooltip use all three of SUCCESS, ERROR and WARNING.
         */
        @Composable
        private fun composeDetailedPreview() {

            // The first group has a header, a note with five STANDARD detail lines, three summary
            // lines led by a HEADER line, and a SUCCESS status with a leading check icon. The
            // second group has no header or note, three lines led by a HEADER line, and an ERROR
            // status. The third group is unnamed, with a single STANDARD line and a SUCCESS
            // status. Content descriptions are set only on the first group's header and the third
            // group's line. The total is unnamed, and its WARNING tooltip reuses the error icon.
            PriceSummaryBody(
                PriceSummaryModel2(
                    sectionTitle = xDj3n4.tt2kM4("PVCEbT"),
                    summaryCards = listOf(
                        SummaryCard(
                            groups = listOf(
                                PriceSummaryModel(
                                    modelName = xDj3n4.tt2kM4("PVCEw5"),
                                    header = PriceInfoState(
                                        label = xDj3n4.tt2kM4("PVCEwl"),
                                        subLabel = null,
                                        priceDisplay = xDj3n4.tt2kM4("PVCEwG"),
                                        priceContentDescription = xDj3n4.tt2kM4("PVCEwy"),
                                        style = PriceLineStyle.STANDARD,
                                    ),
                                    note = PriceNoteModel(
                                        headline = xDj3n4.tt2kM4("PVCEwq"),
                                        icon = xDj3n4.tt2kM4("PVCEwa"),
                                        details = listOf(
                                            PriceInfoState(
                                                label = xDj3n4.tt2kM4("PVCEwN"),
                                                subLabel = null,
                                                priceDisplay = xDj3n4.tt2kM4("PVCEwp"),
                                                priceContentDescription = null,
                                                style = PriceLineStyle.STANDARD,
                                            ),
                                            PriceInfoState(
                                                label = xDj3n4.tt2kM4("PVCEw0"),
                                                subLabel = null,
                                                priceDisplay = xDj3n4.tt2kM4("PVCEw6"),
                                                priceContentDescription = null,
                                                style = PriceLineStyle.STANDARD,
                                            ),
                                            PriceInfoState(
                                                label = xDj3n4.tt2kM4("PVCEwr"),
                                                subLabel = null,
                                                priceDisplay = xDj3n4.tt2kM4("PVCEwD"),
                                                priceContentDescription = null,
                                                style = PriceLineStyle.STANDARD,
                                            ),
                                            PriceInfoState(
                                                label = xDj3n4.tt2kM4("PVCEwL"),
                                                subLabel = null,
                                                priceDisplay = xDj3n4.tt2kM4("PVCEwW"),
                                                priceContentDescription = null,
                                                style = PriceLineStyle.STANDARD,
                                            ),
                                            PriceInfoState(
                                                label = xDj3n4.tt2kM4("PVCEwQ"),
                                                subLabel = null,
                                                priceDisplay = xDj3n4.tt2kM4("PVCEwz"),
                                                priceContentDescription = null,
                                                style = PriceLineStyle.STANDARD,
                                            ),
                                        ),
                                    ),
                                    priceSummaryLines = listOf(
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEwm"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEwi"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.HEADER,
                                        ),
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEwZ"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEwK"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.STANDARD,
                                        ),
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEw4"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEws"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.STANDARD,
                                        ),
                                    ),
                                    status = listOf(
                                        PriceTooltip(
                                            message = xDj3n4.tt2kM4("PVCEwo"),
                                            theme = StatusTheme.SUCCESS,
                                            iconRes = R.drawable.icon__check_circle,
                                            iconPosition = IconPosition.LEADING,
                                        ),
                                    ),
                                ),
                                PriceSummaryModel(
                                    modelName = xDj3n4.tt2kM4("PVCEbF"),
                                    priceSummaryLines = listOf(
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEwc"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEwt"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.HEADER,
                                        ),
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEwj"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEw7"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.STANDARD,
                                        ),
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEwv"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEwC"),
                                            priceContentDescription = null,
                                            style = PriceLineStyle.STANDARD,
                                        ),
                                    ),
                                    status = listOf(
                                        PriceTooltip(
                                            message = xDj3n4.tt2kM4("PVCEwh"),
                                            theme = StatusTheme.ERROR,
                                            iconRes = R.drawable.icon__error,
                                            iconPosition = IconPosition.LEADING,
                                        ),
                                    ),
                                ),
                                PriceSummaryModel(
                                    modelName = null,
                                    priceSummaryLines = listOf(
                                        PriceInfoState(
                                            label = xDj3n4.tt2kM4("PVCEbP"),
                                            subLabel = null,
                                            priceDisplay = xDj3n4.tt2kM4("PVCEbY"),
                                            priceContentDescription = xDj3n4.tt2kM4("PVCEbV"),
                                            style = PriceLineStyle.STANDARD,
                                        ),
                                    ),
                                    status = listOf(
                                        PriceTooltip(
                                            message = xDj3n4.tt2kM4("PVCEbA"),
                                            theme = StatusTheme.SUCCESS,
                                            iconRes = R.drawable.icon__check_circle,
                                            iconPosition = IconPosition.LEADING,
                                        ),
                                    ),
                                ),
                            ),
                            total = PriceBreakdownModel(
                                modelName = null,
                                totalPriceLabel = xDj3n4.tt2kM4("PVCEbB"),
                                priceDisplay = xDj3n4.tt2kM4("PVCEbk"),
                                tooltip = PriceTooltip(
                                    message = xDj3n4.tt2kM4("PVCEbO"),
                                    theme = StatusTheme.WARNING,
                                    iconRes = R.drawable.icon__error,
                                    iconPosition = IconPosition.LEADING,
                                ),
                            ),
                            footer = xDj3n4.tt2kM4("PVCEbH"),
                        ),
                    ),
                ),
            )
        }
    }
}
