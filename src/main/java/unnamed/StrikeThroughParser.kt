/*
 * Finds GFM strikethrough spans in a token stream. An opening `~~` must be followed by a glue-able
 * token, and a closing `~~` must be preceded by one. glueRanges walks the tokens once and keeps
 * the index of a pending opener in transparentsStart. When a closer matches, it emits a
 * STRIKETHROUGH glue action covering both tilde pairs and everything between them. Tokens not
 * consumed as span boundaries are reported as leftovers, including an opener that never closes.
 */
package unnamed

/**
 * A [SequentialParser] that identifies strikethrough ranges by "gluing"
 * the sequences of two `~` between words and other stuff.
 */
@Deprecated(
    message = "Use EmphasisLikeParser with StrikeThroughDelimiterParser instead",
    replaceWith = ReplaceWith(
        expression = "EmphasisLikeParser(StrikeThroughDelimiterParser())",
        imports = [
            "org.intellij.markdown.parser.sequentialparsers.EmphasisLikeParser",
            "org.intellij.markdown.flavours.gfm.StrikeThroughDelimiterParser",
        ],
    ),
)
class StrikeThroughParser : SequentialParser {
    override fun glueRanges(tokens: TokenList, rangesToGlue: List<TextRange>): SequentialParser.ParseResult {
        var transparentsStart: Int? = null

        val result = SequentialParser.ParseResultBuilder()
        val leftoverCollector = PositionCollector()

        var iterator = tokens.TokenIterator(rangesToGlue)
        while (iterator.type != null) {
            // Every non-tilde token goes to leftovers, even text inside a span; only the tilde
            // pairs are consumed.
            if (iterator.type != GfmTokenTypes.TILDE) {
                leftoverCollector.add(iterator.index)
                iterator = iterator.next()
                continue
            }

            val transparentsStart_ = transparentsStart
            // Closing rule. For `~~a~~` (indices 0 to 4) with the opener at 0, the tilde at 3
            // follows glue-able `a` and has a tilde at 4. The range therefore ends at 4 + 1 = 5.
            if (transparentsStart_ != null &&
                isGlueAble(iterator.lookup(-1)) &&
                iterator.lookup(1) == GfmTokenTypes.TILDE
            ) {
                val closingIterator = iterator.next()
                result.withAction(
                    SequentialParser.GlueAction(
                        TextRange(transparentsStart_, closingIterator.index + 1, 1),
                        ElementTypes.STRIKETHROUGH,
                    ),
                )
                iterator = closingIterator.next()
                transparentsStart = null
                continue
            }
            // Opening rule: no opener is pending, the next token is a tilde, and the token after
            // the pair is glue-able; both tildes are then skipped.
            if (transparentsStart_ == null &&
                iterator.lookup(1) == GfmTokenTypes.TILDE &&
                isGlueAble(iterator.lookup(2))
            ) {
                transparentsStart = iterator.index
                iterator = iterator.next().next()
                continue
            }
            // A lone tilde, or a pair that fits neither rule, stays as plain text.
            leftoverCollector.add(iterator.index)
            iterator = iterator.next()
        }

        val transparentsStart_ = transparentsStart
        // An opener still pending at the end never closed, so both of its tilde indices return to
        // leftovers.
        if (transparentsStart_ != null) {
            leftoverCollector.add(transparentsStart_)
            leftoverCollector.add(transparentsStart_ + 1)
        }

        result.withLeftovers(leftoverCollector.collect())
        return result
    }

    // Whether a tilde pair next to this token may open or close a strikethrough.
    fun isGlueAble(type: TokenType?): Boolean {
        // A null neighbour counts as glue-able; otherwise line breaks, whitespace and another
        // tilde block gluing.
        return type == null ||
            type != TokenTypes.EOL &&
            type != TokenTypes.HARD_LINE_BREAK &&
            type != GfmTokenTypes.TILDE &&
            type != TokenTypes.WHITE_SPACE &&
            type != TokenTypes.SOFT_LINE_BREAK
    }
}
