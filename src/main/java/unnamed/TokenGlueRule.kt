/*
 * Walks the tokens inside the given ranges and glues link-like constructs into single matches. A
 * match needs a GLUE_START token that begins a keyword part, then a group holding an optional
 * destination and title, then a closing token. Each match is recorded with its actions, and its
 * tokens are skipped. The index of every other token goes to the collector, and those positions
 * are added as ranges after all matches.
 */
package unnamed

import unnamed.SequentialParser.GlueAction
import unnamed.SequentialParser.ParseResult
import unnamed.SequentialParser.ResultBuilder

class TokenGlueRule : SequentialParser {

    override fun glueRanges(tokens: TokenList, rangesToGlue: List<TextRange>): ParseResult {
        val versionedBuilder = ResultBuilder()
        val collector = PositionCollector()
        var iterator: TokenList.Cursor = tokens.RangeCursor(rangesToGlue)

        // A null type means the cursor has moved past the end of the given ranges.
        while (iterator.type != null) {
            if (iterator.type == TokenTypes.GLUE_START) {
                val match = matchGlue(iterator)
                if (match != null) {
                    // Resuming after the closing token keeps glued tokens out of the collector.
                    iterator = match.end.advance()
                    versionedBuilder.addMatch(match)
                    continue
                }
            }
            collector.add(iterator.index)
            iterator = iterator.advance()
        }

        versionedBuilder.addRanges(collector.get())
        return versionedBuilder
    }

    companion object {

        fun matchGlue(iterator: TokenList.Cursor): GlueMatch? {
            var next: TokenList.Cursor
            val startIndex = iterator.index

            val keywordMatcher = LinkPartParser
            val keywordCall = keywordMatcher.parseText(iterator)
            if (keywordCall != null) {
                next = keywordCall.end

                // This looks at the token right after the keyword's end. The two advances then
                // step past the keyword's end and the group opener.
                if (next.rawLookup(1) == TokenTypes.GROUP_OPEN) {
                    next = next.advance().advance()

                    if (next.type == TokenTypes.WHITESPACE) {
                        next = next.advance()
                    }

                    val destinationCall = keywordMatcher.parseDestination(next)
                    if (destinationCall != null) {
                        next = destinationCall.end.advance()

                        if (next.type == TokenTypes.WHITESPACE) {
                            next = next.advance()
                        }
                    }

                    // The destination and title are both optional, so the title is tried whether
                    // or not a destination was found.
                    val titleCall = keywordMatcher.parseTitle(next)
                    if (titleCall != null) {
                        next = titleCall.end.advance()

                        if (next.type == TokenTypes.WHITESPACE) {
                            next = next.advance()
                        }
                    }

                    // Without a closing token the result is null, and the GLUE_START token is
                    // collected like any other token.
                    if (next.type == TokenTypes.GROUP_CLOSE) {
                        val comments = keywordCall.actions + (destinationCall?.actions ?: emptyList())

                        return GlueMatch(
                            end = next,
                            actions = comments + (titleCall?.actions ?: emptyList()) +
                                GlueAction(TextRange(startIndex, next.index + 1, 1), RuleFlags.GLUED_ELEMENT),
                            delegateRanges = keywordCall.delegateRanges,
                        )
                    }
                }
            }
            return null
        }
    }
}
