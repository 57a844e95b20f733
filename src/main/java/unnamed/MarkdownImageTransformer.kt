/*
 * Turns a markdown image URL into a painter plus layout settings. The URL is loaded asynchronously
 * through the context's image loader, and the image is centered and scaled to fit.
 */
package unnamed

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter

object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun loadImage(url: String): ImageParams {
        val context = LocalContext.current
        val loader = imageLoader(context)

        // Compose remembers this painter, so recomposition reuses it instead of starting the load
        // again.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(url)
                .size(SizeSpec.DEFAULT)
                .build(),
            loader
        )

        return ImageParams(
            painter = painter,
            modifier = Modifier.h(),
            alignment = Alignment.Center,
            contentScale = ContentScaling.Fit
        )
    }
}
