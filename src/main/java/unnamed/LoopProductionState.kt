/*
 * Drives a line-by-line block rule that is built from a ProductionHolder and an optional
 * end-checking regex. Construction records a production for the rest of the start line. After
 * that, computeResult is asked at each position and acts only at line starts. It rejects on end of
 * input, on lines whose constraints do not fully match, on a blank-line gap when there is no
 * regex, or on the line after a regex match. Otherwise it records the line's text past its
 * constraints as another production.
 */
package unnamed

import unnamed.BlockParser.RequestOption
import unnamed.LineScanner.Position
import unnamed.RuleEngine.RuleAction

class LoopProductionState(
    myConstraints: TextRun,
    private val productionHolder: ProductionHolder,
    private val endCheckingRegex: EndCheckingRegex?,
    startPosition: Position,
) : ConstraintRule(
        myConstraints,
        productionHolder.Request(),
    ) {
    /**
     * This is set while a line is accepted and read when the next line is checked, so the line
     * holding the end marker still belongs to the block.
     */
    private var endMarkerSeen = false

    init {
        // The first production spans from the start offset to the end of that line, so the opening
        // line's own text is captured before any computeResult call.
        productionHolder.addProductions(
            listOf(
                RequestOption(
                    TrackedItem(
                        startPosition.offset,
                        startPosition.lineEndOffset(),
                        1,
                    ),
                    Token04,
                ),
            ),
        )
    }

    override val kind: RuleAction
        get() = RuleAction.DEFAULT

    override fun acceptsPosition(pos: Position) = true

    override fun canBeSkipped() = false

    override fun getEndIndex(pos: Position) = pos.lineEndOffset()

    override val symbolSet: FormatContext
        get() = RuleFlags.BLOCK

    override fun computeResult(
        pos: Position,
        currentConstraints: TextRun,
    ): RuleEngine.Result {
        // Positions inside a line pass straight through, and only a line start (offsetInLine of
        // -1) is evaluated.
        if (pos.offsetInLine != -1) {
            return RuleEngine.Result.Continue
        }

        val text = pos.nextLine()

        return when {
            text == null -> RuleEngine.Result.Reject

            !matchesFully(constraints.seekToOrNull(pos), constraints) -> RuleEngine.Result.Reject

            // With no end regex, two or more line breaks (a blank line) close the block, whereas a
            // block with a regex ignores blank lines and ends only on a match.
            endCheckingRegex ==
                null &&
                ParserUtils.countLineBreaks(pos, constraints) >= 2 -> RuleEngine.Result.Reject

            // A match anywhere in a line ends the block after that line.
            endMarkerSeen -> RuleEngine.Result.Reject

            else -> {
                endMarkerSeen = endCheckingRegex?.find(text, 0) != null
                // Empty lines add no production, yet the block still continues. The range start
                // skips the line's constraint prefix plus one.
                if (pos.currentLine.length > 0) {
                    productionHolder.addProductions(
                        listOf(
                            RequestOption(
                                TrackedItem(
                                    pos.offset + 1 + constraintLength(constraints, pos.currentLine),
                                    pos.lineEndOffset(),
                                    1,
                                ),
                                Token04,
                            ),
                        ),
                    )
                }
                RuleEngine.Result.Continue
            }
        }
    }
}
