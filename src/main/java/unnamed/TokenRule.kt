/*
 * Each rule reports through canPlace whether it applies at a position and through buildLayout
 * which engines to produce. The companion holds shared indentation and position helpers.
 */
package unnamed

interface TokenRule<T : MarkerProcessor.StateInfo> {
    fun canPlace(pos: MarkerPosition, constraints: TextRun): Boolean
    fun buildLayout(pos: MarkerPosition, productionHolder: ProductionHolder, stateInfo: T): List<RuleEngine>

    companion object {
        // Returns the offset after at most three spaces from startOffset. For example, "  x" gives
        // 2 and "     x" gives 3. It stops at any other character or at the text end.
        fun skipSpaces(text: CharSequence, startOffset: Int = 0): Int {
            var offset = startOffset
            // Skip at most three spaces
            repeat(3) {
                if (offset < text.length && text[offset] == ' ') offset++
            }
            return offset
        }

        // True only when the position's in-line offset equals the constraint length computed for
        // its line.
        fun matches(pos: MarkerPosition, constraints: TextRun): Boolean {
            return pos.offsetInLine == constraintLength(constraints, pos.line)
        }
    }
}
