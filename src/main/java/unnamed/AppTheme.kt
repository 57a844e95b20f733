/*
 * Wraps composed content in MaterialTheme with its default colours, typography and shapes, as none
 * are passed.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's theme for its composed screens. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
