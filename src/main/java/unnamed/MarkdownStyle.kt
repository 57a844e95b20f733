/*
 * Implements MarkdownStyleSpec purely through constructor parameters: five Float spacing values
 * for blocks and lists, plus element styles for code blocks and quotes.
 */
package unnamed

class MarkdownStyle(
  override val block: Float,
  override val list: Float,
  override val listItemTop: Float,
  override val listItemBottom: Float,
  override val listIndent: Float,
  override val codeBlock: ElementStyle,
  override val blockQuote: ElementStyle,
  override val blockQuoteText: ElementStyle,
  override val blockQuoteBar: ElementStyle.BarStyle
) : MarkdownStyleSpec
