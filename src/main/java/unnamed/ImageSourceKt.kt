/*
 * Compose wrappers that show an image inside a full-width, centered box sized by its incoming
 * constraints. FileImage and ObjectImage differ only in the model type they hand to
 * AttachmentRendering. Both turn zoom and progress on and use no border or placeholder.
 * PreviewScaffold is a design-time preview of a themed Scaffold.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import java.io.File

@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // The caller's modifiers apply first, then fillMaxWidth, so the box fills the width that the
    // caller's chain leaves.
    val m = modifier
        .fillMaxWidth()

    BoxWithConstraints(m, contentAlignment = Alignment.Center, content = content)
}

@Composable
fun FileImage(
    m: Modifier = Modifier,
    file: File,
    onProgress: (Float) -> Unit,
    onError: () -> Unit,
    contentDescription: String? = null
) {
    ContentBox(m) {
        // The rendering is bounded by the largest size the box allows
        val maxSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        // Only the first of the three progress arguments reaches onProgress, and a failure calls
        // onError directly.
        AttachmentRendering(
            model = file,
            placeholder = null,
            contentDescription = contentDescription,
            zoomEnabled = true,
            showBorder = false,
            showProgress = true,
            maxSize = maxSize,
            onProgress = { p, _, _ -> onProgress(p) },
            onFailure = onError
        )
    }
}

@Composable
fun ObjectImage(
    m: Modifier = Modifier,
    data: Any?,
    onProgress: (Float) -> Unit,
    onError: () -> Unit,
    contentDescription: String? = null
) {
    ContentBox(m) {
        // Same bound as in FileImage; in a vertically scrolling parent, maxHeight can be
        // Constraints.Infinity.
        val maxSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        AttachmentRendering(
            model = data,
            placeholder = null,
            contentDescription = contentDescription,
            zoomEnabled = true,
            showBorder = false,
            showProgress = true,
            maxSize = maxSize,
            onProgress = { p, _, _ -> onProgress(p) },
            onFailure = onError
        )
    }
}

@Preview
@Composable
fun PreviewScaffold() {
    // AppTheme wraps the Scaffold so the preview renders with the app's theme.
    AppTheme {
        Scaffold { innerPadding ->
            Text(
                modifier = Modifier.padding(innerPadding),
                text = "Example of a scaffold with a top app bar.",
            )
        }
    }
}
