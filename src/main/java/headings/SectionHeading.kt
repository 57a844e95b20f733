/*
 * Draws a section heading in the theme's titleMedium style.
 */
package headings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The heading of a section of the home. */
@Composable
fun SectionHeading(text: String?) {
    // A null or empty heading draws nothing, so the section gets no heading space.
    if (!text.isNullOrEmpty()) {
        Text(text, style = MaterialTheme.typography.titleMedium)
    }
}
