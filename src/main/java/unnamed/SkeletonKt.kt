package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import pO6qW1.n2Q3F1.xDj3n4

/**
 * - Skeleton de carga
 * - [ShapeKind.Box]: bloque con [cornerType] y [size]
 * - Resto de tipos: forma de tamaño fijo segun el tipo
 */
@Composable
fun SkeletonItem(
    shape: ShapeKind,
    cornerType: CornersType = CornersType.None,
    size: Dimension = Dimension.Fixed(),
) {
    // Only ShapeKind.Box uses cornerType and size; every other kind ignores both and takes its
    // geometry from resources.
    if (shape == ShapeKind.Box) {
        skeletonBoxInternal(cornerType, size)
    } else {
        skeletonShapeInternal(shape)
    }
}

/**
 * - Bloque con esquinas y tamaño configurables
 * - El tamaño medido del bloque define el recorrido del degradado animado
 */
@Composable
private fun skeletonBoxInternal(
    cornerType: CornersType,
    size: Dimension,
) {
    // Starts at zero until the first layout pass, so the first frames animate toward a target
    // width of 0.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    val geometry = Modifier.applySize(size)
    val cornerSize = geometry.applyCorner(
        cornerType,
        dimensionResource(ThemeTokens.Dimens.shapeCorner),
    )
    // The measured size is written into state, which recomposes the inner box so the gradient
    // sweep follows the real width.
    val measured = cornerSize.onGloballyPositioned { coordinates ->
        boxSize = coordinates.size
    }
    val dimensions = measured.background(colorResource(ThemeTokens.Colors.skeleton))
    val position = dimensions.semantics { contentDescription = xDj3n4.tt2kM4("PVCfEa") }
    // The outer box carries the flat background and semantics, and the inner box repeats size and
    // corners so the gradient is painted with the same shape on top.
    Box(modifier = position) {
        Box(
            modifier = Modifier
                .applySize(size)
                .applyCorner(cornerType, dimensionResource(ThemeTokens.Dimens.shapeCorner))
                .skeletonModifier(boxSize),
        )
    }
}

/**
 * - Forma de tamaño fijo: altura segun [ShapeKind], ancho y radio desde recursos
 * - [semantics]: contentDescription = nombre del ShapeKind
 */
@Composable
private fun skeletonShapeInternal(shape: ShapeKind) {
    var shapeSize by remember { mutableStateOf(IntSize.Zero) }
    val geometry = Modifier
        .height(getShapeHeight(shape))
        .width(dimensionResource(ThemeTokens.Dimens.shapeWidth))
        .clip(RoundedCornerShape(dimensionResource(ThemeTokens.Dimens.shapeRadius)))
    val measured = geometry.onGloballyPositioned { coordinates ->
        shapeSize = coordinates.size
    }
    val dimensions = measured.background(colorResource(ThemeTokens.Colors.skeleton))
    // The description is the enum constant name, such as "Text", not a localized string.
    val semantics = dimensions.semantics { contentDescription = shape.name }
    Box(modifier = semantics) {
        Box(
            modifier = Modifier
                .height(getShapeHeight(shape))
                .width(dimensionResource(ThemeTokens.Dimens.shapeWidth))
                .clip(RoundedCornerShape(dimensionResource(ThemeTokens.Dimens.shapeRadius)))
                .skeletonModifier(shapeSize),
        )
    }
}

/**
 * - [lineHeight]: altura de la forma segun el tipo
 */
@Composable
private fun getShapeHeight(shape: ShapeKind): Dp {
    // Text gets its own height, and every other non-Box kind shares blockHeight.
    return if (shape == ShapeKind.Text) {
        dimensionResource(ThemeTokens.Dimens.textHeight)
    } else {
        dimensionResource(ThemeTokens.Dimens.blockHeight)
    }
}

/**
 * - Ancho del degradado; tambien fija el desplazamiento inicial de la animacion
 */
@Composable
private fun getDefaultHeight(): Dp {
    return dimensionResource(ThemeTokens.Dimens.defaultHeight)
}

/**
 * - [Dimension.Size]: ancho y alto explicitos
 * - [Dimension.Fixed]: un unico valor para ambos lados
 */
private fun Modifier.applySize(size: Dimension): Modifier =
    when (size) {
        is Dimension.Size -> this.size(size.width, size.height)
        is Dimension.Fixed -> this.size(size.value)
    }

/**
 * - [CornersType.None]: sin recorte
 * - Resto: clip con esquinas redondeadas de [radius]
 */
private fun Modifier.applyCorner(
    cornerType: CornersType,
    radius: Dp,
): Modifier = if (cornerType == CornersType.None) {
    this
} else {
    clip(RoundedCornerShape(radius))
}

/**
 * - [static]: color token skeleton si las animaciones estan desactivadas
 * - [animated]: degradado animado sobre el ancho medido [size]
 */
private fun Modifier.skeletonModifier(size: IntSize): Modifier =
    composed {
        // With animations off, the inner box paints the same flat skeleton color as the outer one
        // and no transition is created.
        if (areAnimationsDisabled()) {
            background(colorResource(ThemeTokens.Colors.skeleton))
        } else {
            background(getSkeletonGradient(size))
        }
    }

/**
 * - Degradado horizontal que se desplaza en bucle a lo ancho de [size]
 * - Paradas y colores: arrays de recursos leidos por indice
 */
@Composable
private fun getSkeletonGradient(size: IntSize): Brush {
    // The band starts one band-width left of the box and ends at its right edge, so it enters and
    // leaves fully. For example, with a band of 40 and a width of 300 it runs from -40 to 300.
    val progress by rememberInfiniteTransition().animateFloat(
        initialValue = -getDefaultHeight().value,
        targetValue = size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = integerResource(ThemeTokens.Integers.skeletonPeriod),
                easing = LinearEasing,
            ),
        ),
    )
    // Colors and stops are paired by index, so both arrays need the same length. A missing stop
    // reads as 0f.
    val brushes = typedArrayResource(ThemeTokens.Arrays.gradientColors)
    val offsets = typedArrayResource(ThemeTokens.Arrays.gradientStops)
    // The list length follows the color array, and extra stop entries are ignored.
    val gradientPoints = List(brushes.length()) { index ->
        val color = Color(brushes.getColor(index, 0))
        val offset = offsets.getFloat(index, 0f)
        offset to color
    }
    // Both arrays are recycled after every value is copied into gradientPoints, and they are not
    // read again.
    brushes.recycle()
    offsets.recycle()
    // The gradient spans exactly one default-height width starting at progress. Outside that span,
    // horizontalGradient clamps to the end colors.
    return Brush.horizontalGradient(
        *gradientPoints.toTypedArray(),
        startX = progress,
        endX = progress + getDefaultHeight().value,
    )
}
