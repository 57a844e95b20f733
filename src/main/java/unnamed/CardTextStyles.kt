/*
 * Declares the text styles a card theme must supply. Base, small, caption and link styles are
 * properties, and the named type roles are getter functions.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

interface CardTextStyles {
    val text: TextStyle
    val small: TextStyle
    val caption: TextStyle

    /**
     * Kept for existing callers; ReplaceWith points them to textLink.
     */
    @Deprecated("Use textLink instead", ReplaceWith("textLink"))
    val link: TextStyle

    val textLink: LinkTextStyles

    fun getDisplay(): TextStyle
    fun getHeadline(): TextStyle
    fun getTitle(): TextStyle
    fun getSubhead(): TextStyle
    fun getSubtitle(): TextStyle
    fun getStrong(): TextStyle
    fun getBody(): TextStyle
    fun getLabel(): TextStyle
    fun getOverline(): TextStyle
    fun getTitleSmall(): TextStyle
    fun getBodySmall(): TextStyle
    fun getBodyLargeStyle(): TextStyle
}
