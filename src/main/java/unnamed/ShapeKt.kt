/*
 * Style helpers over the Shape variants. withStyle copies each styled variant with the new style,
 * while Empty has no style and is returned unchanged. isStyled decides per variant, and for Filled
 * and Outlined it defers to isVisibleStyle.
 */
package unnamed

import unnamed.ShapeModel.Shape
import unnamed.ShapeModel.ShapeStyle

public fun Shape.withStyle(
    shapeStyle: ShapeStyle?
): Shape = when (this) {
    is Shape.Filled -> copy(style = shapeStyle)
    is Shape.Outlined -> copy(style = shapeStyle)
    is Shape.Stroked -> copy(style = shapeStyle)
    is Shape.Empty -> this
    is Shape.Custom -> copy(style = shapeStyle)
}

/**
 * Stroked is never styled and Empty and Custom always are, whatever their style value. Filled and
 * Outlined count only with a visible style.
 */
internal fun Shape.isStyled(): Boolean = when (this) {
    is Shape.Filled -> hasStyle
    is Shape.Outlined -> hasStyle
    is Shape.Stroked -> false
    is Shape.Empty -> true
    is Shape.Custom -> true
}

internal val Shape.Filled.hasStyle: Boolean
    get() = isVisibleStyle(style)

internal val Shape.Outlined.hasStyle: Boolean
    get() = isVisibleStyle(style)

/**
 * A null style, or one lacking either a brush or a colour filter, is not visible.
 */
private fun isVisibleStyle(style: ShapeStyle?): Boolean {
    style ?: return false
    return style.hasBrush && style.hasColorFilter
}

internal val Shape.style: ShapeStyle?
    get() = when(this) {
        is Shape.Filled -> style
        is Shape.Outlined -> style
        is Shape.Stroked -> style
        is Shape.Empty -> null
        is Shape.Custom -> style
    }
