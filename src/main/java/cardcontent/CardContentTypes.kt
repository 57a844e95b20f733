/*
 * typename(1) gives the text content and typename(2) the link content; other numbers throw.
 */
package cardcontent

/** The GraphQL type names of the contents that a design-system card shows (numbered from 1). */
object CardContentTypes {
    private val NAMES = listOf("EGDSCardTextContent", "EGDSCardLinkContent")

    @JvmStatic
    fun typename(kind: Int): String = NAMES[kind - 1]
}
