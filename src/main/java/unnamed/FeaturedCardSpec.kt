/*
 * Style spec for a featured card in which only layoutPattern is required. Every other field has a
 * default, and content is deprecated in favour of the header and action slots.
 */
package unnamed

import androidx.compose.runtime.Composable

data class FeaturedCardSpec(
    @Deprecated("this will be not used anymore")
    val content: ContentBlock? = null,
    val background: BackgroundStyle = BackgroundStyle.DEFAULT,
    val border: BorderStyle = BorderStyle.DEFAULT,
    val cornerRadiusRes: Int = ThemeTokens.dimen.cardCornerRadius,
    val featuredHeaderContent: (@Composable () -> Unit)? = null, // Optional header
    val layoutPattern: LayoutPattern,
    val actionContent: ContentBlock? = null,
) : StyleSpec
