package unnamed

import androidx.compose.foundation.layout.B
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import crypto.strings.StringDecoder

/**
 * Parameters for drawing an image with a [painter].
 *
 * @param painter to draw
 * @param modifier to apply to the image
 * @param contentDescription text describing the image, or null
 * @param alignment alignment of the image
 * @param contentScale scale of the image
 * @param alpha opacity applied to the [painter]
 * @param colorFilter optional color filter applied to the [painter]
 */
@FractureThis
data class ImageParams(
    val painter: IconPainter,
    val modifier: Modifier = B.h(Modifier, 0.0f, 1, null),
    val contentDescription: String? = StringDecoder.decode("PVCkcy"),
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
    val alpha: Float = 1f,
    val colorFilter: ColorFilter? = null
)
