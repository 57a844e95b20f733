/*
 * Provides a modifier that draws a dashed border over the content it decorates. dashedBorder wraps
 * a color into a brush, and dashedBorderBrush attaches inspector info and a composed block. That
 * block remembers a cache builder keyed on shape, width, on, off and brush. The builder creates
 * the outline, picks a stroke width and precomputes paths; its draw lambda draws the content first
 * and then the border. Rectangle outlines get a single dashed stroke kept inside the bounds, while
 * other shapes get a wider stroke clipped to the outline path plus a dashed hairline along that
 * outline.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import crypto.strings.StringDecoder

/**
 * Does nothing when state is null, which is the case when the stroke or the smaller dimension is
 * zero or less; otherwise it bundles the arguments for drawDashedStroke.
 */
private fun drawDashedOutline(
    state: DashedStroke?,
    outline: Outline,
    hp: Outline?,
    ip: Path?,
    os: Path?,
    brush: Brush,
    on: Dp,
    off: Dp,
    inset: Float,
    drawScope: ContentDrawScope,
) {
    if (state != null) {
        drawScope.drawDashedStroke(
            Outlines(outline, hp),
            Paths(ip, os),
            BrushStroke(brush, state),
            OnOff(on, off),
            inset,
        )
    }
}

/**
 * Convenience overload that paints the border with a single color.
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: ColorCopy,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp,
): Modifier = dashedBorderBrush(width, SolidColorPainter(color), shape, on, off)

fun Modifier.dashedBorderBrush(width: Dp, brush: Brush, shape: Shape, on: Dp, off: Dp): Modifier =
    composed(
        inspectorInfo = dashedBorderInspectable(width, brush, shape),
    ) {
        composedDashedBorder(shape, width, on, off, brush, this)
    }

@Composable
private fun composedDashedBorder(shape: Shape, width: Dp, on: Dp, off: Dp, brush: Brush, sys: Modifier): Modifier {
    // Remembering the lambda with these keys keeps the same builder instance across recompositions
    // until one of the inputs changes.
    val onBuildDrawCache: CacheDrawScope.() -> DrawResult = remember(shape, width, on, off, brush) {
        { buildDashedBorderCache(shape, width, on, off, brush, this) }
    }
    return sys.then(
        Modifier.drawWithCache(onBuildDrawCache),
    )
}

fun buildDashedBorderCache(shape: Shape, width: Dp, on: Dp, off: Dp, brush: Brush, cacheScope: CacheDrawScope): DrawResult {
    val outline = shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
    // Hairline maps to exactly one pixel; otherwise the dp width is converted to px, e.g. 2.dp at
    // density 3 gives 6F.
    val stroke = if (width == Dp.Hairline) 1F else width.value * cacheScope.density
    var state: DashedStroke? = null
    var hp: Outline? = null
    var os: Path? = null
    var inset = 0F
    var ip: Path? = null

    // A zero width or an empty size prepares no border and leaves state null.
    if (stroke > 0F && cacheScope.size.minDimension > 0F) {
        if (outline is Outline.Rectangle) {
            // Rectangles use the plain stroke; the dash intervals are on and off in pixels, e.g.
            // on 4.dp and off 2.dp at density 2 give 8 and 4.
            state = DashedStroke(
                width = stroke,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(cacheScope.density * on.value, cacheScope.density * off.value),
                ),
            )
        } else {
            // Other shapes widen the stroke by 20%: a stroke of 10 gives adj 12 and inset 10 - 6 =
            // 4, so the inset outline shrinks by 8 in each dimension.
            val adj = stroke * 1.2F
            inset = stroke - adj / 2
            // Contorno reducido por el desplazamiento en cada lado
            val insetOutline = shape.createOutline(
                Size(cacheScope.size.width - inset * 2, cacheScope.size.height - inset * 2),
                cacheScope.layoutDirection,
                cacheScope,
            )
            hp = insetOutline
            state = DashedStroke(
                width = adj,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(cacheScope.density * on.value, cacheScope.density * off.value),
                ),
            )
            // os is the clip path for the full outline and ip is the inset path shifted back by
            // inset; ip stays null for simple round rects, which are drawn with drawRoundRect
            // instead.
            os = toOutlinePath(outline)
            ip = createInsetPath(insetOutline, inset)
        }
    }

    // The draw lambda captures these values, so each draw pass reuses what was computed here.
    val outlineGutter = state
    val insetGutter = inset

    return cacheScope.onDrawWithContent {
        drawDashedOutlineContent(
            outline = outline,
            outlineGutter = outlineGutter,
            hp = hp,
            ip = ip,
            os = os,
            brush = brush,
            on = on,
            off = off,
            inset = insetGutter,
            drawScope = this,
        )
    }
}

private fun drawDashedOutlineContent(
    outline: Outline,
    outlineGutter: DashedStroke?,
    hp: Outline?,
    ip: Path?,
    os: Path?,
    brush: Brush,
    on: Dp,
    off: Dp,
    inset: Float,
    drawScope: ContentDrawScope,
) {
    // Content is drawn first so that the border appears on top of it.
    drawScope.drawContent()
    drawDashedOutline(
        state = outlineGutter,
        outline = outline,
        hp = hp,
        ip = ip,
        os = os,
        brush = brush,
        on = on,
        off = off,
        inset = inset,
        drawScope = drawScope,
    )
}

private fun DrawScope.drawDashedRoundRect(outline: Outline, brush: Brush, on: Dp, off: Dp) {
    // The unchecked cast means this may only be called with a Rounded outline; the top-left radius
    // is used for every corner, and width 0F is a hairline.
    val roundRect = (outline as Outline.Rounded).roundRect
    drawRoundRect(
        brush = brush,
        topLeft = Offset(roundRect.left, roundRect.top),
        size = Size(roundRect.width, roundRect.height),
        cornerRadius = roundRect.topLeftCornerRadius,
        style = DashedStroke(
            width = 0F,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(on.toPx(), off.toPx()),
            ),
        ),
    )
}

private fun ContentDrawScope.drawDashedStroke(
    outlines: Outlines,
    paths: Paths,
    brushStroke: BrushStroke,
    onOff: OnOff,
    inset: Float,
) {
    val insetOutline = outlines.insetOutline
    val outlinePath = paths.outlinePath
    if (insetOutline != null && outlinePath != null) {
        // A simple round rect has the same radius at every corner, which allows drawRoundRect;
        // other shapes draw the precomputed insetPath.
        val isSimpleRoundRect = insetOutline is Outline.Rounded && insetOutline.roundRect.isSimple
        withTransform({
            // Clipping to the outline path keeps the widened stroke inside the shape; the
            // translate moves the inset round rect back to the centre.
            clipPath(outlinePath)
            if (isSimpleRoundRect) {
                translate(inset, inset)
            }
        }) {
            if (isSimpleRoundRect) {
                val roundRect = (outlines.insetOutline as Outline.Rounded).roundRect
                drawRoundRect(
                    brush = brushStroke.brush,
                    topLeft = Offset(roundRect.left, roundRect.top),
                    size = Size(roundRect.width, roundRect.height),
                    cornerRadius = roundRect.topLeftCornerRadius,
                    style = brushStroke.stroke,
                )
            } else {
                val insetPath = paths.insetPath
                if (insetPath != null) {
                    drawPath(insetPath, brushStroke.brush, style = brushStroke.stroke)
                }
            }
        }
        // After the clipped wide stroke, draws the dashed hairline along the round rect or the
        // outline path.
        drawDashedOutlineInternal(isSimpleRoundRect, outlines.outline, brushStroke.brush, onOff, outlinePath)
        return
    }
    // Rectángulo completo, desplazado medio trazo hacia dentro
    val strokeWidth = brushStroke.stroke.width
    // Offsetting by half the stroke keeps the whole stroke inside the bounds, e.g. width 6 on a
    // 100x50 size draws a 94x44 rect at (3, 3).
    val halfStroke = strokeWidth / 2
    drawRect(
        brush = brushStroke.brush,
        topLeft = Offset(halfStroke, halfStroke),
        size = Size(size.width - strokeWidth, size.height - strokeWidth),
        style = brushStroke.stroke,
    )
}

private fun ContentDrawScope.drawDashedOutlineInternal(
    isSimpleRoundRect: Boolean,
    outline: Outline,
    brush: Brush,
    onOff: OnOff,
    pathClip: Path,
) {
    // clipRect with default arguments limits this drawing to the node's own bounds.
    clipRect {
        if (isSimpleRoundRect) {
            drawDashedRoundRect(outline, brush, onOff.on, onOff.off)
        } else {
            drawPath(
                pathClip,
                brush,
                style = DashedStroke(
                    width = 0F,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(onOff.on.toPx(), onOff.off.toPx()),
                    ),
                ),
            )
        }
    }
}

/**
 * Returns null for simple round rects and rectangles; non-simple Rounded and Generic outlines are
 * shifted by inset on both axes.
 */
private fun createInsetPath(insetOutline: Outline, inset: Float): Path? = when {
    insetOutline is Outline.Rounded && !insetOutline.roundRect.isSimple -> {
        Path().also {
            it.addRoundRect(insetOutline.roundRect)
            it.translate(Offset(inset, inset))
        }
    }

    insetOutline is Outline.Generic -> {
        Path().also {
            it.addPath(insetOutline.path, Offset(inset, inset))
        }
    }
    else -> null
}

private fun dashedBorderInspectable(
    width: Dp,
    brush: Brush,
    shape: Shape,
): InspectorInfo.() -> Unit = if (isDebugInspectorInfoEnabled) {
    {
        // Runs only when debug inspector info is enabled; a solid color brush is reported by its
        // color, which also becomes the inspector value.
        name = StringDecoder.decode("PVCRZD")
        properties[StringDecoder.decode("PVCRZL")] = width
        if (brush is SolidColorPainter) {
            properties[StringDecoder.decode("PVCRZW")] = brush.color
            value = brush.color
        } else {
            properties[StringDecoder.decode("PVCRZQ")] = brush
        }
        properties[StringDecoder.decode("PVCRZz")] = shape
    }
} else {
    NoInspectorInfo
}

/**
 * Rounded outlines become a new path, Generic outlines reuse their own path, and rectangles yield
 * null.
 */
private fun toOutlinePath(outline: Outline): Path? = when (outline) {
    is Outline.Rounded -> Path().also {
        it.addRoundRect(outline.roundRect)
    }
    is Outline.Generic -> outline.path
    else -> null
}
