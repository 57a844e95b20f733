/*
 * Composable wrappers that render Markdown through MarkdownContent. MarkdownBlock picks a system
 * or regular palette and passes it to MarkdownText, which adds fixed spacing, options and image
 * handling. markdownTextColors and markdownTypography build the color set and text styles from the
 * current theme and LocalTextStyle, so they must run inside composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

/**
 * extraStyles defaults from the typography argument, so a custom typography also changes the
 * default extra styles.
 */
@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    markdown: String,
    colors: MarkdownColorSet = markdownTextColors(),
    typography: CardTextStyles = markdownTypography(),
    extraStyles: MarkdownExtraStyles = markdownExtraStyles(typography),
    elements: MarkdownElements = defaultMarkdownElements()
) {
    // Spacing, options and image handler are fixed here; callers can vary only colors, typography,
    // extra styles and elements.
    MarkdownContent(
        markdown,
        colors,
        typography,
        modifier,
        spacing = markdownSpacing(maxLines = Int.MAX_VALUE),
        options = MarkdownOptions(),
        imageHandler = MarkdownImageHandler,
        extraStyles = extraStyles,
        elements = elements
    )
}

@Composable
fun MarkdownBlock(
    modifier: Modifier = Modifier,
    markdown: String,
    isSystem: Boolean = false
) {
    // For system text, the code background is the current text color at 10% alpha, so it follows
    // the surrounding text. Links and code are veryBlack, and systemMarkdownElements replaces the
    // default elements.
    if (isSystem) {
        MarkdownText(
            modifier = modifier,
            markdown = markdown,
            colors = markdownTextColors(
                codeBackgroundColor = LocalTextStyle.current.color.copy(alpha = 0.1f)
            ),
            typography = markdownTypography(
                linkColor = MaterialTheme.appColors.neutral.veryBlack,
                codeColor = MaterialTheme.appColors.neutral.veryBlack
            ),
            elements = systemMarkdownElements()
        )
    } else {
        // Regular text keeps the default elements and sets neutral palette colors, with no inline
        // code background.
        MarkdownText(
            modifier = modifier,
            markdown = markdown,
            colors = markdownTextColors(
                codeBackgroundColor = MaterialTheme.appColors.neutral.mutedBackground,
                linkTextColor = MaterialTheme.appColors.neutral.strongText,
                inlineCodeBackgroundColor = Color.Unspecified
            ),
            typography = markdownTypography(
                linkColor = MaterialTheme.appColors.neutral.accentText,
                codeColor = MaterialTheme.appColors.neutral.mutedText
            )
        )
    }
}

@Preview
@Composable
@PreviewAnnotation
fun MarkdownPreview(
    @PreviewParameter(MarkdownPreviewProvider::class) markdown: String
) {
    AppTheme {
        // Each provider string renders as regular (non-system) Markdown on white inside AppTheme.
        MarkdownBlock(
            modifier = Modifier
                .background(Color.White),
            markdown = markdown,
            isSystem = false
        )
    }
}

@Composable
fun markdownTextColors(
    textColor: Color = LocalTextStyle.current.color,
    codeBackgroundColor: Color = Color.Unspecified,
    codeTextColor: Color = Color.Unspecified,
    linkTextColor: Color = LocalTextStyle.current.color,
    inlineCodeBackgroundColor: Color = Color.Unspecified
): MarkdownColorSet {
    // Defaults are read from LocalTextStyle at the call site, so text and link colors follow the
    // enclosing text style unless overridden.
    return markdownColorSetOf(
        textColor,
        codeBackgroundColor,
        codeTextColor,
        linkTextColor,
        inlineCodeBackgroundColor
    )
}

@Composable
fun markdownTypography(
    linkColor: Color = MaterialTheme.appColors.brand.link,
    codeColor: Color = LocalTextStyle.current.color
): CardTextStyles {
    // Six headline and title styles in falling size come first, then the current text style and
    // two monospace bodyMedium copies tinted codeColor; every remaining named style is
    // LocalTextStyle.current.
    return cardTextStyles(
        MaterialTheme.typography.headlineLarge,
        MaterialTheme.typography.headlineMedium,
        MaterialTheme.typography.headlineSmall,
        MaterialTheme.typography.titleLarge,
        MaterialTheme.typography.titleMedium,
        MaterialTheme.typography.titleSmall,
        LocalTextStyle.current,
        MaterialTheme.typography.bodyMedium.copy(color = codeColor, fontFamily = FontFamily.Monospace),
        MaterialTheme.typography.bodyMedium.copy(color = codeColor, fontFamily = FontFamily.Monospace),
        paragraph = LocalTextStyle.current,
        ordered = LocalTextStyle.current,
        bullet = LocalTextStyle.current,
        list = LocalTextStyle.current,
        // Links are drawn in the link color, bold and underlined.
        link = LocalTextStyle.current.copy(
            color = linkColor,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        ),
        table = LocalTextStyle.current
    )
}
