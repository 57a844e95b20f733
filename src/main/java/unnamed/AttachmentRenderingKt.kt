/*
 * Loads attachment images through Coil's AsyncImage with the singleton image loader, applying a
 * theme tint until a load succeeds. The transformable variant falls back to the plain renderer
 * when no gesture is enabled. Otherwise it keeps zoom, rotation and pan as remembered Compose
 * state and feeds them into a graphics layer. Double taps and transform gestures update that state
 * through the private helpers, which clamp scale and pan, and every change is reported to the
 * optional onGesture callback.
 */
package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlin.math.max
import kotlin.math.min

/**
 * Multiplies the scale by the gesture's zoom factor and clamps it to 1..maxScale; for example,
 * scale 3 with change 1.5 and maxScale 4 gives 4. A maxScale below 1 makes coerceIn throw. With
 * zoom disabled the scale comes back unchanged.
 */
private fun applyZoomChange(
    enableZoom: Boolean,
    scale: Float,
    zoomChange: Float,
    maxScale: Float,
) = if (enableZoom) {
    (scale * zoomChange).coerceIn(1f, maxScale)
} else {
    scale
}

/**
 * Rotation accumulates without wrapping, so it can grow past a full turn.
 */
private fun addRotationChange(enableRotate: Boolean, rotation: Float, rotationChange: Float) =
    if (enableRotate) rotation + rotationChange else rotation

@Composable
fun attachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter = ChatTheme.images.attachmentPlaceholder,
    error: Painter = placeholder,
    contentDescription: String? = null,
) {
    // Only onSuccess sets this. It stays false while loading and after an error, so the colour
    // filter also covers the error painter.
    var isImageLoaded by remember { mutableStateOf(false) }

    val context = LocalContext.current
    val imageLoader = SingletonImageLoader.get(context)

    // Null data yields a null model rather than a request.
    val imageRequest: ImageRequest? = data?.let {
        ImageRequest
            .Builder(context)
            .data(it)
            .crossfade(true)
            .build()
    }

    // Tint the placeholder until the image has loaded
    val placeholderPainterParams = if (!isImageLoaded) {
        ColorFilter.tint(ChatTheme.colors.image.placeholderTint)
    } else {
        null
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onSuccess = { isImageLoaded = true },
        contentScale = contentScale,
        colorFilter = placeholderPainterParams,
    )
}

/**
 * The pan delta is multiplied by the current scale. The result is then clamped per axis to a
 * symmetric range that is zero at scale 1, so an unzoomed image cannot be moved.
 */
private fun applyPanOffsetChange(
    enablePan: Boolean,
    offset: Offset,
    offsetChange: Offset,
    scale: Float,
    size: IntSize,
    widthConst: Int,
    heightConst: Int
): Offset {
    return if (enablePan) {
        // Apply the pan change scaled by the current zoom
        val newOffset = offset + offsetChange * scale

        // Keep the image within its bounds for the current scale
        val w = size.width
        // Example: layout width 1000, packed width 1200 and scale 2 give (1000 - 100) * 1 / 2 =
        // 450, so x stays within -450..450.
        val maxX = (w - (widthConst - w) / 2f) * (scale - 1f) / 2f

        val h = size.height
        val maxY = (h - (heightConst - h) / 2f) * (scale - 1f) / 2f

        // The min and max calls keep the lower bound no greater than the upper one even when maxX
        // is negative, for example while the layout size is still zero. The range then collapses
        // to 0 and coerceIn cannot throw.
        val newOffsetX = newOffset.x.coerceIn(min(0f, -maxX), max(0f, maxX))
        val newOffsetY = newOffset.y.coerceIn(min(0f, -maxY), max(0f, maxY))

        Offset(newOffsetX, newOffsetY)
    } else {
        offset
    }
}

/**
 * Shows the attachment as a plain image unless zoom, rotation or pan is enabled;
 * in that case the image reacts to transform gestures and double taps.
 */
@Composable
fun transformableAttachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter = ChatTheme.images.attachmentPlaceholder,
    error: Painter = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean = false,
    enableRotate: Boolean = false,
    enablePan: Boolean = false,
    size: Long = 0L,
    onGesture: ((Float, Offset, Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var isLoaded by remember { mutableStateOf(false) }

    // With every gesture disabled, the plain renderer is used and none of the transform state
    // below is created.
    if (!enableZoom && !enableRotate && !enablePan) {
        attachmentRendering(
            modifier = modifier,
            data = data,
            contentScale = contentScale,
            placeholder = placeholder,
            contentDescription = contentDescription,
        )
        return
    }

    val context = LocalContext.current

    // The size packs the width in the high 32 bits and the height in the low 32 bits. For example,
    // (1080L shl 32) or 1920 unpacks to 1080 and 1920. The default 0 gives 0 for both.
    val widthConst = (size shr 32).toInt()
    val heightConst = size.toInt()

    var zoom by remember { mutableFloatStateOf(1f) }
    var rotation by remember { mutableFloatStateOf(0f) }
    var pan by remember { mutableStateOf(Offset.Zero) }
    var layoutSize by remember { mutableStateOf(IntSize.Zero) }

    // Restarts on every change of the three values and reports them. It also runs once on first
    // composition with 1, Offset.Zero and 0.
    LaunchedEffect(zoom, rotation, pan) {
        onGesture?.invoke(zoom, pan, rotation)
    }

    val imageLoader = SingletonImageLoader.get(context)

    val modifier1 = modifier
        .fillMaxWidth()
        .clipToBounds()

    // Remembered only per maxScale. The lambda reads zoom through the state delegates when it
    // runs, so it never sees a stale value.
    val actionOnDoubleTap: () -> Unit = remember(maxScale) {
        {
            // If we have already zoomed in, reset back to normal
            if (zoom > 1f) {
                rotation = 0f
                pan = Offset.Zero
                zoom = 1f
            } else {
                // This branch only runs at zoom 1, so the result is 2, or maxScale if that is
                // smaller.
                zoom = (zoom * 2).coerceIn(1f, maxScale)
            }
        }
    }

    val modifier2 = modifier1
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onDoubleClick = actionOnDoubleTap,
            onClick = { onClick() }
        )

    val modifier3 = modifier2
        .graphicsLayer(
            scaleX = zoom,
            scaleY = zoom,
            rotationZ = rotation,
            translationX = pan.x,
            translationY = pan.y
        )

    // Rebuilt whenever one of these keys changes, so the captured flags and unpacked sizes match
    // the latest arguments. Zoom, pan and layoutSize are read as state when each event arrives.
    val obj = remember(
        maxScale,
        enableZoom,
        enableRotate,
        enablePan,
        widthConst,
        heightConst
    ) {
        PointerInputEventHandler {
            detectTransformGestures(
                canStart = {
                    zoom > 1f || it.changes.size == 2
                },
                panZoomLock = true
            ) { _, pan2, zoomChange, rotationChange ->
                zoom = applyZoomChange(enableZoom, zoom, zoomChange, maxScale)
                rotation = addRotationChange(enableRotate, rotation, rotationChange)
                pan = applyPanOffsetChange(
                    enablePan,
                    pan,
                    pan2,
                    zoom,
                    layoutSize,
                    widthConst,
                    heightConst
                )
            }
        }
    }

    val modifier4 = modifier3.pointerInput(Unit, obj)

    val modifier5 = modifier4
        .onSizeChanged { layoutSize = it }

    val imageRequest: ImageRequest? = data?.let {
        ImageRequest
            .Builder(context)
            .data(it)
            .crossfade(true)
            .build()
    }

    // Tint the placeholder until the image has loaded
    val placeholderPainterParams = if (!isLoaded) {
        ColorFilter.tint(ChatTheme.colors.image.placeholderTint)
    } else {
        null
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier5,
        placeholder = placeholder,
        error = error,
        onSuccess = { isLoaded = true },
        contentScale = contentScale,
        colorFilter = placeholderPainterParams,
    )
}
