/*
 * Builds a markdown component set that maps each kind of markdown element to a composable
 * renderer. The elements are plain text, line ends, code fences and code blocks, six numbered and
 * two setext headings, block quotes, paragraphs, ordered and unordered lists, images, link
 * definitions, horizontal rules, tables and checkboxes. Each renderer runs with a
 * MarkdownTypographyBlock receiver and gets the Notification to draw. Every parameter defaults to
 * the matching MarkdownComponentDefaults entry, so a caller passes only the renderers it wants to
 * replace.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Shortcut that passes this Notification's own node and content to the two-argument extractText,
 * so a renderer need not unpack them itself.
 */
private fun Notification.extractText(): String = extractText(node, content)

/**
 * Only custom is nullable and receives a MarkdownMetrics as well as the Notification; all other
 * renderers share one signature, so any of them can be passed for another without a type error.
 */
public fun createComponents(
    text: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.text,
    eol: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.eol,
    codeFence: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.codeFence,
    codeBlock: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.codeBlock,
    heading1: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading1,
    heading2: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading2,
    heading3: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading3,
    heading4: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading4,
    heading5: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading5,
    heading6: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.heading6,
    setextHeading1: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.setextHeading1,
    setextHeading2: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.setextHeading2,
    blockQuote: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.blockQuote,
    paragraph: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.paragraph,
    orderedList: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.orderedList,
    unorderedList: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.unorderedList,
    image: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.image,
    linkDefinition: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.linkDefinition,
    horizontalRule: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.horizontalRule,
    table: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.table,
    checkbox: @Composable MarkdownTypographyBlock.(Notification) -> Unit = MarkdownComponentDefaults.checkbox,
    custom: (@Composable MarkdownTypographyBlock.(MarkdownMetrics, Notification) -> Unit)? = MarkdownComponentDefaults.custom
): MarkdownComponentSet {
    // Each argument is passed by name and unchanged, so the order of the parameters can change
    // without misrouting a renderer. The concrete DefaultMarkdownComponentSet is returned behind
    // the MarkdownComponentSet type.
    return DefaultMarkdownComponentSet(
        text = text,
        eol = eol,
        codeFence = codeFence,
        codeBlock = codeBlock,
        heading1 = heading1,
        heading2 = heading2,
        heading3 = heading3,
        heading4 = heading4,
        heading5 = heading5,
        heading6 = heading6,
        setextHeading1 = setextHeading1,
        setextHeading2 = setextHeading2,
        blockQuote = blockQuote,
        paragraph = paragraph,
        orderedList = orderedList,
        unorderedList = unorderedList,
        image = image,
        linkDefinition = linkDefinition,
        horizontalRule = horizontalRule,
        table = table,
        checkbox = checkbox,
        custom = custom
    )
}
