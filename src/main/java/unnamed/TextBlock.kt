package unnamed

/**
* General representation of a block of text. This should be used to represent blocks of text, like
* heading or paragraphs.
*/
public data class TextBlock(
public val text: String,
public val contentDescription: String? = null,
public var isFirstParagraph: Boolean = false,
public val maxLines: LinesHolder? = null,
public val headingAlignment: TextStyleHolder? = null,
)
