/*
 * Shows a string as enabled, start-aligned body text through HeadingTextBody.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ContentText(content: String) {
    HeadingTextBody(
        heading = HeadingContent(
            text = content,
            enabled = true,
            alignment = TextAlignment.Start,
        ),
        style = HeadingStyle.Body,
    )
}
