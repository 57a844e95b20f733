/*
 * Renders an image through Coil's AsyncImage and turns design-level settings for size, aspect
 * ratio, corners and content mode into Compose modifiers and a ContentScale. EGDSImage builds one
 * modifier chain and passes it to renderAsyncImage. That function picks the scale, builds the
 * request with a placeholder, and loads it through an ImageLoader that can decode SVG.
 * EGDSImageFromSpec unpacks an ImageModel into the same parameters. Corner clipping and content
 * scale both depend on how corner shape pairs with aspect ratio, so rounded square images are
 * cropped to fill their clip rather than fitted.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.svg.SvgDecoder
import pO6qW1.n2Q3F1.xDj3n4

@Composable
fun EGDSImage(
    imageRequest: ImageRequestBuilder,
    modifier: Modifier = Modifier,
    contentDescription: String? = xDj3n4.tt2kM4("PVCRLy"),
    size: ImageSize = ImageSize.Fill(),
    aspectRatio: AspectRatio2 = AspectRatio2.STANDARD,
    imageCorner: ImageCorner = ImageCorner(),
    contentMode: ContentMode = ContentMode.FILL,
    @DrawableRes placeholderRes: Int? = null,
    onState: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Tracks the laid-out size of the image.
    var layoutSize by remember { mutableStateOf(IntSize.Zero) }
    // Modifiers wrap outside-in in this order. Size constraints are set before the aspect ratio,
    // so the ratio is resolved inside them, and the clip runs last, so the corner shape cuts the
    // final bounds.
    val contentModifier = modifier
        .optionalClickable(onClick)
        .applyImageSize(size)
        .applyAspectRatio(aspectRatio, imageCorner)
        .cornerModifier(imageCorner, aspectRatio)
        .background(Color.Transparent)

    // The positioning callback writes the measured pixel size into layoutSize after each placement
    // of the image.
    renderAsyncImage(
        imageRequest = imageRequest,
        contentMode = contentMode,
        imageCorner = imageCorner,
        aspectRatio = aspectRatio,
        modifier = contentModifier.onGloballyPositioned { coordinates ->
            layoutSize = coordinates.size
        },
        size = size,
        contentDescription = contentDescription,
        placeholderRes = placeholderRes,
        onState = onState,
    )
}

/**
 * Displays an EGDS image from an [ImageModel], spreading its image, size, aspect ratio,
 * corner, content mode and placeholder into [EGDSImage].
 */
@Composable
fun EGDSImageFromSpec(
    modifier: Modifier = Modifier,
    contentDescription: String? = xDj3n4.tt2kM4("PVCRL0"),
    imageModel: ImageModel,
    onState: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = EGDSImage(
    imageRequest = imageModel.image,
    modifier = modifier,
    contentDescription = contentDescription,
    size = imageModel.size,
    aspectRatio = imageModel.aspectRatio,
    imageCorner = imageModel.imageCorner,
    contentMode = imageModel.contentMode,
    placeholderRes = imageModel.placeholderRes,
    onState = onState,
    onClick = onClick,
)

@Composable
private fun renderAsyncImage(
    imageRequest: ImageRequestBuilder,
    contentMode: ContentMode,
    imageCorner: ImageCorner,
    aspectRatio: AspectRatio2,
    modifier: Modifier = Modifier,
    size: ImageSize,
    contentDescription: String?,
    @DrawableRes placeholderRes: Int?,
    onState: ((AsyncImagePainter.State.Error) -> Unit)? = null,
) {
    // The scale depends on corner shape, aspect ratio and size as well as the content mode, so the
    // same mode can yield different scales.
    val contentScale = contentScaleFor(
        mode = contentMode,
        imageCorner = imageCorner,
        aspectRatio = aspectRatio,
        imageSize = size,
    )

    // The model is a fully built ImageRequest, so the placeholder travels with it, and onError
    // fires only for failed loads.
    AsyncImage(
        model = buildImageRequest(
            data = getImageSource(imageRequest),
            placeholderRes = placeholderRes,
        ),
        contentDescription = contentDescription,
        imageLoader = getEgdsImageLoader(),
        modifier = modifier,
        onError = onState,
        contentScale = contentScale,
    )
}

@Preview(showBackground = true)
@Composable
private fun EGDSImagePreview() {
    EGDSTheme {
        EGDSImage(imageRequest = ImageRequestBuilder.Resource(0))
    }
}

/**
 * For a rounded square, matchHeightConstraintsFirst is false, so the width constraint is tried
 * first. Every other ratio tries the height constraint first.
 */
private fun Modifier.applyAspectRatio(aspectRatio: AspectRatio2, imageCorner: ImageCorner): Modifier =
    when (aspectRatio) {
        // NONE adds no ratio, leaving the earlier size modifier as the only sizing rule.
        AspectRatio2.NONE -> this
        AspectRatio2.SQUARE -> if (imageCorner.shape == ImageCornerShape.ROUNDED) {
            this.aspectRatio(ratio = aspectRatio.ratio, matchHeightConstraintsFirst = false)
        } else {
            this.aspectRatio(ratio = aspectRatio.ratio, matchHeightConstraintsFirst = true)
        }
        else -> this.aspectRatio(ratio = aspectRatio.ratio, matchHeightConstraintsFirst = true)
    }

/**
 * Reads LocalContext, so this must run in composition. A null placeholderRes falls back to the
 * theme's placeholder drawable.
 */
@Composable
private fun buildImageRequest(data: Any, @DrawableRes placeholderRes: Int?): ImageRequest =
    ImageRequest.Builder(LocalContext.current)
        .data(data)
        .placeholder(placeholderRes ?: ThemeTokens.drawable.placeholder)
        .build()

/**
 * FILL always crops. FIT checks its cases in order, so a FillHeight or FillWidth size wins before
 * the rounded-square rule. For example, FIT with a Fixed size, a ROUNDED corner and a SQUARE ratio
 * yields Crop, and the image fills the clipped square without letterboxing.
 */
private fun contentScaleFor(
    mode: ContentMode,
    imageCorner: ImageCorner,
    aspectRatio: AspectRatio2,
    imageSize: ImageSize,
) = when (mode) {
    ContentMode.FIT -> when {
        imageSize is ImageSize.FillHeight -> ContentScale.FillHeight
        imageSize is ImageSize.FillWidth -> ContentScale.FillWidth
        imageCorner.shape == ImageCornerShape.ROUNDED && aspectRatio == AspectRatio2.SQUARE -> ContentScale.Crop
        else -> ContentScale.Fit
    }

    ContentMode.FILL -> ContentScale.Crop
}

/**
 * Registers Coil's SvgDecoder factory so SVG sources can be decoded. A new loader is built on each
 * call.
 */
@JvmName("getEgdsImageLoader")
@Composable
private fun getEgdsImageLoader() =
    ImageLoader.Builder(LocalContext.current).apply {
        components(
            ComponentRegistry.Builder().apply {
                add(SvgDecoder.Factory())
            }.build(),
        )
    }.build()

/**
 * Passes the wrapped value through unchanged as Coil request data. The exhaustive when makes a new
 * request type a compile error here.
 */
private fun getImageSource(imageType: ImageRequestBuilder): Any = when (imageType) {
    is ImageRequestBuilder.Resource -> imageType.value
    is ImageRequestBuilder.Url -> imageType.value
}

@Composable
private fun imageCornerShape(imageCorner: ImageCorner) =
    if (imageCorner.corners.contains(ImageCornerRounding.ALL)) {
        RoundedCornerShape(
            size = dimensionResource(imageCorner.shape.radiusRes),
        )
    } else {
        val radiusDp = dimensionResource(imageCorner.shape.radiusRes)
        var topStart = 0.dp
        var topEnd = 0.dp
        var bottomEnd = 0.dp
        var bottomStart = 0.dp

        // Entries only ever raise a corner from zero to the radius, so overlapping entries are
        // harmless. For example, corners {TOP, END} round topStart, topEnd and bottomEnd and leave
        // bottomStart at 0.dp, while an empty set leaves a plain rectangle.
        imageCorner.corners.forEach { rounding ->
            when (rounding) {
                ImageCornerRounding.TOP_START -> topStart = radiusDp
                ImageCornerRounding.TOP_END -> topEnd = radiusDp
                ImageCornerRounding.TOP -> {
                    topStart = radiusDp
                    topEnd = radiusDp
                }
                ImageCornerRounding.BOTTOM_START -> bottomStart = radiusDp
                ImageCornerRounding.BOTTOM_END -> bottomEnd = radiusDp
                ImageCornerRounding.BOTTOM -> {
                    bottomEnd = radiusDp
                    bottomStart = radiusDp
                }
                ImageCornerRounding.START -> {
                    topStart = radiusDp
                    bottomStart = radiusDp
                }
                ImageCornerRounding.END -> {
                    topEnd = radiusDp
                    bottomEnd = radiusDp
                }
                ImageCornerRounding.ALL -> {
                    topStart = radiusDp
                    topEnd = radiusDp
                    bottomEnd = radiusDp
                    bottomStart = radiusDp
                }
            }
        }

        RoundedCornerShape(
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart,
        )
    }

/**
 * composed defers building until composition, because applyCornerStyle reads dimensionResource,
 * which is composable and cannot run in a plain modifier factory.
 */
private fun Modifier.cornerModifier(
    imageCorner: ImageCorner,
    aspectRatio: AspectRatio2,
) = composed {
    applyCornerStyle(
        imageCorner = imageCorner,
        aspectRatio = aspectRatio,
        modifier = this,
    )
}

@Composable
private fun applyCornerStyle(
    imageCorner: ImageCorner,
    aspectRatio: AspectRatio2,
    modifier: Modifier,
) = when (imageCorner.shape) {
    // ROUNDED clips only square images, using one radius on all four corners and ignoring the
    // corners list. Other ratios get no clip here.
    ImageCornerShape.ROUNDED -> if (aspectRatio == AspectRatio2.SQUARE) {
        modifier.clip(RoundedCornerShape(dimensionResource(imageCorner.shape.radiusRes)))
    } else {
        modifier
    }

    // Only CUSTOM honours the per-corner list built by imageCornerShape.
    ImageCornerShape.CUSTOM -> modifier.clip(imageCornerShape(imageCorner))
    ImageCornerShape.NONE -> modifier
}

/**
 * Fill and the single-axis variants take a fraction of the incoming maximum, and Fixed sets exact
 * dp on both axes. FillHeight and FillWidth wrap the other axis, so that side follows the content
 * or the aspect-ratio modifier.
 */
private fun Modifier.applyImageSize(size: ImageSize) = when (size) {
    is ImageSize.Fill -> this.fillMaxSize(size.fraction)
    is ImageSize.Fixed -> this.height(size.height).width(size.width)
    is ImageSize.FillHeight -> this.fillMaxHeight(size.fraction).wrapContentWidth()
    is ImageSize.FillWidth -> this.fillMaxWidth(size.fraction).wrapContentHeight()
}
