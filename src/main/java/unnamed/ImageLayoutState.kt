package unnamed

import protection.crypto.StringDecoder

/**
 * Layout state pairing a style and image attributes with optional
 * overlay and main content.
 */
data class ImageLayoutState(
    val layoutStyle: ImageCardVariant,
    val imageAttributes: ImageModel,
    val overlayContent: ContentBlock? = null,
    override val mainContent: ContentBlock? = null
) : LayoutPattern {
    /**
     * toString builds its text by interleaving the decoded separators with the four property
     * values in declaration order; a null overlay or main content appears as "null".
     */
    override fun toString(): String {
        return "${StringDecoder.decode("PVCP7a")}$layoutStyle${StringDecoder.decode("PVCP7m")}$imageAttributes${StringDecoder.decode("PVCP7i")}$overlayContent${StringDecoder.decode("PVCP7Z")}$mainContent${StringDecoder.decode("PVCP7K")}"
    }
}
