/*
 * Marks token ranges to be glued. parse walks only the tokens inside the given ranges and asks
 * glueOrSkip for a match at each opening bracket. A match is either a leading match followed by a
 * simple one, or a simple match with an optional trailing empty bracket pair. Each match yields
 * its own requests plus one covering request flagged Glue or GlueTrailing. Tokens not consumed by
 * a match become positions on the result.
 */
package unnamed

internal class TokenGluer : ProductionRequest {

    override fun parse(tokens: TokenList, rangesToGlue: List<TrackedItem>): ProductionRequest.ParseResult {
        val resultBuilder = ProductionRequest.ResultBuilder()
        val positionCollector = PositionCollector()

        var cursor: TokenList.Cursor = tokens.RangesCursor(rangesToGlue)
        while (cursor.type() != null) {
            var result: GlueResult? = null
            if (cursor.type() == TokenTypes.OPEN_BRACKET) result = glueOrSkip(cursor)

            if (result != null) {
                // Resume after the match's last token so glued tokens are neither revisited nor
                // recorded as positions.
                cursor = result.cursor.next()
                resultBuilder.add(result)
            } else {
                positionCollector.add(cursor.index)
                cursor = cursor.next()
            }
        }

        resultBuilder.withPositions(positionCollector.build())
        return resultBuilder
    }

    companion object {
        private fun tryGlueAt(iterator: TokenList.Cursor): GlueResult? {
            val startIndex = iterator.index

            val leading = GlueRules.matchLeading(iterator)
            if (leading != null) {
                val continuation = leading.cursor.next()
                // A single separator between the two matches is skipped, and the covering range
                // spans it.
                val maybeQn = if (continuation.type() == TokenTypes.SEPARATOR) continuation.next() else continuation
                val target = GlueRules.matchSimple(maybeQn)

                if (target != null) {
                    // The range end is one past the last token, e.g. a start at 3 and a target at
                    // 7 give TrackedItem(3, 8, 1).
                    return GlueResult(
                        cursor = target.cursor,
                        requests = leading.requests + target.requests
                                + ProductionRequest.RequestOption(
                            range = TrackedItem(startIndex, target.cursor.index + 1, 1),
                            replacement = RuleFlags.Glue
                        ),
                        positions = leading.positions + target.positions
                    )
                }
            }
            return null
        }

        fun glueOrSkip(iterator: TokenList.Cursor): GlueResult? {
            var result = tryGlueAt(iterator)
            if (result == null) result = glueTrailing(iterator)
            return result
        }

        private fun glueTrailing(iterator: TokenList.Cursor): GlueResult? {
            val startIndex = iterator.index
            val result = GlueRules.matchSimple(iterator) ?: return null

            var target = result.cursor
            var nextToken = target.next()
            // A skipped separator joins the range only when an empty bracket pair follows;
            // otherwise the range ends at the match.
            if (nextToken.type() == TokenTypes.SEPARATOR) {
                nextToken = nextToken.next()
            }

            // An empty bracket pair after the match is glued as well
            if (nextToken.type() == TokenTypes.OPEN_BRACKET && nextToken.typeAt(1) == TokenTypes.CLOSE_BRACKET) {
                // e.g. a match from 3 ending at 5, a separator at 6 and brackets at 7 and 8 give
                // TrackedItem(3, 9, 1).
                target = nextToken.next()
            }

            return GlueResult(
                cursor = target,
                requests = result.requests
                        + ProductionRequest.RequestOption(
                    range = TrackedItem(startIndex, target.index + 1, 1),
                    replacement = RuleFlags.GlueTrailing
                ),
                positions = result.positions
            )
        }
    }
}
