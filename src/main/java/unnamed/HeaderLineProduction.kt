/*
 * Styles one header line and then acts as a marker rule that stays open for that line only. On
 * construction it sends up to three styled ranges to the production holder: the header marker, the
 * text after it, and a trailing marker part. It also picks a header style from how many characters
 * the marker range covers. After that, the rule accepts every position and reports the next line
 * offset as its position. consume builds a closing result only at column -1.
 */
package unnamed

class HeaderLineProduction(
    myConstraints: TextRun,
    productionHolder: ProductionHolder,
    headerRange: TrackedItem,
    tailStartPos: Int,
    endOfLinePos: Int,
) : ConstraintRule(myConstraints, productionHolder.Marker()) {
    private val headerStyle: FormatContext

    init {

        // headerRange is relative to the holder's position, so it is shifted by baseOffset.
        // tailStartPos and endOfLinePos are used as absolute offsets. For example, with baseOffset
        // 10 and headerRange 0..1, the marker range runs from 10 to 12.
        val baseOffset = productionHolder.position
        val newStyles = buildList {
            add(
                ProductionRequest.RequestOption(
                    range = TrackedItem(
                        headerRange.first + baseOffset,
                        headerRange.last + baseOffset + 1,
                        1
                    ),
                    style = StyleTokens.HEADER_MARKER
                )
            )
            // The content range is added only when it is not empty. With the marker ending at 12
            // and tailStartPos 12, no content style is produced.
            if (headerRange.last + baseOffset + 1 != tailStartPos) {
                add(
                    ProductionRequest.RequestOption(
                        range = TrackedItem(
                            baseOffset + headerRange.last + 1,
                            tailStartPos,
                            1
                        ),
                        style = StyleTokens.HEADER_CONTENT
                    )
                )
            }
            // The trailing part is also styled as a marker, and only when tailStartPos and
            // endOfLinePos differ.
            if (tailStartPos != endOfLinePos) {
                add(
                    ProductionRequest.RequestOption(
                        range = TrackedItem(
                            tailStartPos,
                            endOfLinePos,
                            1
                        ),
                        style = StyleTokens.HEADER_MARKER
                    )
                )
            }
        }
        productionHolder.addProductions(newStyles)
        // The size is the count of positions in headerRange, inclusive. For example, 0..2 gives 3
        // and selects HEADER_3.
        headerStyle = styleForHeaderSize(headerRange.last - headerRange.first + 1)
    }

    override fun matches(pos: TextScanner.Position): Boolean {
        return true
    }

    override fun canBeEmpty(): Boolean = false
    override fun getPosition(pos: TextScanner.Position): Int {
        return pos.nextLineOffset()
    }

    override fun getKind(): MarkerRule.ClosingAction = MarkerRule.ClosingAction.DONE

    override fun consume(pos: TextScanner.Position, currentConstraints: TextRun): MarkerRule.Result {
        // At column -1 the rule returns DEFAULT, DONE and PROPAGATE. Every other position gets the
        // pass result.
        if (pos.column == -1) return MarkerRule.Result(
            MarkerRule.ClosingAction.DEFAULT,
            MarkerRule.ClosingAction.DONE,
            MarkerRule.EventAction.PROPAGATE,
        )
        return MarkerRule.Result.pass()
    }

    override fun getHeaderStyle() = headerStyle

    /**
     * Any size outside 1 to 6, including 0, negative or 7 and above, falls back to HEADER_6.
     */
    fun styleForHeaderSize(headerSize: Int): FormatContext = when (headerSize) {
        1 -> RuleFlags.HEADER_1
        2 -> RuleFlags.HEADER_2
        3 -> RuleFlags.HEADER_3
        4 -> RuleFlags.HEADER_4
        5 -> RuleFlags.HEADER_5
        6 -> RuleFlags.HEADER_6
        else -> RuleFlags.HEADER_6
    }

}
