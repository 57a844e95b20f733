/*
 * Turns markdown text into a node tree in two passes: a marker processor from the flavour walks
 * the text position by position to fill a ProductionHolder, and ParseTreeBuilder builds the tree
 * from that production. InlineSpanLexer then sends selected spans back through parseRangeSafely,
 * so they are lexed again by the flavour lexer and parsed by its parser manager. Each entry point
 * catches MarkdownParsingException, rethrows it when assertionsEnabled is true, and otherwise
 * returns a raw-text node under the requested root.
 */
package unnamed

public class MarkdownParser @JvmOverloads constructor(
    val flavour: FallbackBehavior,
    val assertionsEnabled: Boolean = true,
    val cancellationToken: CancellationToken = CancellationToken.Default
) {
    /**
     * Created only by buildTree when inlines are wanted; as an inner class it reuses the outer
     * flavour, flag and token for each reparsed span.
     */
    inner class InlineSpanLexer(text: CharSequence) : SpanLexer(text) {
        override fun handle(type: TokenType, startOffset: Int, endOffset: Int): List<TreeNode> {
            // Only paragraph, text, end-of-line and cell spans are reparsed over the original
            // text; every other type keeps the base SpanLexer handling.
            return if (type == RuleFlags.PARAGRAPH || type == TokenTypes.TEXT || type == TokenTypes.EOL || type == ExtensionTokenTypes.CELL) {
                listOf(parseRangeSafely(type, originalText, startOffset, endOffset))
            } else {
                super.handle(type, startOffset, endOffset)
            }
        }
    }

    public fun parse(text: String): TreeNode {
        return parseSafely(RuleFlags.DOCUMENT, text, true)
    }

    /**
     * The offset is stored in linkMap before each processPosition call, so the holder knows where
     * the processor is working; afterwards it is moved to the text end so flushMarkers closes the
     * remaining markers there, and scope.done(root) wraps the whole production last.
     */
    private fun buildTree(root: TokenType, text: String, parseInlines: Boolean = true): TreeNode {
        val linkMap = ProductionHolder()
        val provider: MarkerProcessor<*> = flavour.markerProcessorFactory().createMarkerProcessor(linkMap)
        val scope = linkMap.Marker()
        var position = TextCursor(text).startPosition
        // The walk stops when processPosition returns null.
        while (position != null) {
            linkMap.currentPosition = position.offset
            position = provider.processPosition(position)
        }
        linkMap.currentPosition = text.length
        provider.flushMarkers()
        scope.done(root)
        // With parseInlines false the plain SpanLexer is used and no span is reparsed.
        val spanLexer = if (parseInlines) InlineSpanLexer(text) else SpanLexer(text)
        return ParseTreeBuilder(spanLexer, 0).build(linkMap.production)
    }

    /**
     * Lexes only text from textStart to textEnd, caches the tokens, and asks the parser manager
     * for sequences over the filtered token range.
     */
    private fun parseRange(
        root: TokenType,
        text: CharSequence,
        textStart: Int,
        textEnd: Int
    ): TreeNode {
        val markdownLexer = flavour.createLexer()
        ((markdownLexer))
            .start(text, textStart, textEnd)
        val tokensCache = ChildrenBuilder(markdownLexer)
        val productionRequest = TrackedItem(0, tokensCache.tokens.size, 1)
        val rangeImplied = flavour.parserManager().parseSequence(tokensCache, ProductionRequest.filterRanges(tokensCache, productionRequest), cancellationToken)
        val spanLexer = SpanLexer(text, cancellationToken)
        val treeBuilder = SpanTreeBuilder(spanLexer, tokensCache, cancellationToken)
        // A final node covering token indices 0 to tokens.size is appended, so root wraps
        // everything the parser manager found.
        val nodes = rangeImplied + listOf(ParsingSequence.Node(productionRequest, root))

        return treeBuilder.buildSpans(nodes)
    }

    /**
     * Keeps the requested root type and offsets, with the whole range as one RAW_TEXT span.
     */
    private fun fallbackRange(root: TokenType, textStart: Int, textEnd: Int): TreeNode {
        val span = EmptySpan(TokenTypes.RAW_TEXT, textStart, textEnd)
        return CompositeNode(root, listOf(span))
    }

    public fun parseSafely(
        root: TokenType,
        text: String,
        parseInlines: Boolean = true
    ): TreeNode {
        try {
            return buildTree(root, text, parseInlines)
        } catch (e: org.intellij.markdown.MarkdownParsingException) {
            // With assertions off, the error is swallowed and the whole text falls back to raw
            // text.
            if (assertionsEnabled) {
                throw e
            }

            return fallbackParse(root, text)
        }
    }

    public fun parseRangeSafely(
        root: TokenType,
        text: CharSequence,
        textStart: Int,
        textEnd: Int
    ): TreeNode {
        try {
            return parseRange(root, text, textStart, textEnd)
        } catch (e: org.intellij.markdown.MarkdownParsingException) {
            if (assertionsEnabled) {
                throw e
            }

            return fallbackRange(root, textStart, textEnd)
        }
    }

    private fun fallbackParse(root: TokenType, text: String): TreeNode {
        // For text of length 12, the result is root holding a PARAGRAPH node whose single RAW_TEXT
        // span covers 0 to 12.
        return CompositeNode(root, listOf(fallbackRange(RuleFlags.PARAGRAPH, 0, text.length)))
    }
}
