/*
 * Pairs an optional heading with several optional kinds of list content, each null unless
 * supplied.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

data class ListSection(
    val heading: String?,
    val textList: List<String>? = null,
    val htmlTextList: List<AnnotatedString>? = null,
    val iconTextList: List<IconEntry>? = null,
    val infoLabelList: List<InfoLabel>? = null,
    val unorderedList: UnorderedList? = null,
    val themeableTextList: List<ThemeableText>? = null
)
