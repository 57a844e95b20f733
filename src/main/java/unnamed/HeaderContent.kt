/*
 * Immutable header data: heading, optional subheading and link text, link size, logo.
 */
package unnamed

@ImmutableState
data class HeaderContent(
    val heading: String,
    val subheading: String?,
    val linkText: String?,
    val linkSize: LinkSize = LinkSize.DEFAULT,
    val logo: String? = null
)
