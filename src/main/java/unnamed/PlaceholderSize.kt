/*
 * An image transformer that reports the painter's own intrinsic size and always returns null from
 * transform.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

class PlaceholderSize : ImageTransformer {

    @Composable
    override fun intrinsicSize(painter: Painter): Size = painter.intrinsicSize

    @Composable
    override fun transform(link: String): ImageData? = null
}
