/*
 * Gives the hotel screens a small set of theme values, a surface, a styled text and a collapsible
 * text block. ExpandableText remembers whether it is open and caps its content at a fixed height
 * while closed. Under the content it shows a bold link in the state's colour that toggles between
 * open and closed. ExpandableTextState carries the two labels, the link colour, the collapsible
 * flag and the content in from the caller.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The design system's values that the composed hotel screens read. */
object AppTheme {
    val spacing = 16.dp
    val linkColor = Color(0xFF1565C0)
}

/** The surface that a composed part of a screen stands on. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    AppTheme { Surface(content = content) }
}

/** The text tokens of the design system. */
enum class TextToken { BODY }

/** How a text is set: styled with a token. */
sealed class TextSpec {
    data class Styled(val token: TextToken) : TextSpec()
}

/** A text in the style its spec gives. */
@Composable
fun HtmlText(text: String, spec: TextSpec) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}

/** A collapsible text: its labels to show more and less, the link's colour and the content. */
class ExpandableTextState(
    val expandLabel: String,
    val collapseLabel: String,
    val linkColor: Color,
    val isCollapsible: Boolean,
    val content: @Composable () -> Unit
)

/** The content cut to a few lines' height, with a link that shows all of it (and less again). */
@Composable
fun ExpandableText(modifier: Modifier = Modifier, state: ExpandableTextState) {
    /**
     * Starts closed; remember keeps the flag across recompositions, but not once the composable
     * leaves the composition.
     */
    var expanded by remember { mutableStateOf(false) }
    Column(modifier) {
        // While closed, the content is held to at most COLLAPSED_HEIGHT dp, and the link is shown
        // even if the content is shorter than that; once open, the content takes its full height.
        Box(if (expanded) Modifier else Modifier.heightIn(max = COLLAPSED_HEIGHT.dp)) { state.content() }
        // The link always shows while closed. Once open it stays only if the state is collapsible,
        // so a non-collapsible text cannot be closed again.
        if (state.isCollapsible || !expanded) {
            Text(
                text = if (expanded) state.collapseLabel else state.expandLabel,
                color = state.linkColor,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable { expanded = !expanded }
            )
        }
    }
}

/**
 * Height in dp of the closed content.
 */
private const val COLLAPSED_HEIGHT = 60
