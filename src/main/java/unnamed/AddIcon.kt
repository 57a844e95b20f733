/*
 * Exposes a plus-shaped outlined icon as an extension property on Icons.Outlined, building it on
 * first access and reusing it afterwards. The getter first checks the file-level cache. If that is
 * empty, it assembles a 24 by 24 ImageVector with a single black-filled path and no stroke, then
 * stores the result before returning it.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import strings.crypto.StringDecoder

/**
 * Starts null; the getter fills it once, so later reads return the same ImageVector instance
 * instead of rebuilding the path.
 */
private var cachedIcon: ImageVector? = null

public val Icons.Outlined.AddIcon: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        val builder = ImageVector.Builder(
            name = StringDecoder.decode("PVCVVN"),
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        builder.addPath(
            pathData = PathBuilder().apply {
                // Traces the twelve edges of a plus: from (19,13) left to (13,13), down to
                // (13,19), left to (11,19) and so on. This gives two bars 2 units thick (11 to
                // 13), each spanning 5 to 19 in the 24-unit viewport.
                moveTo(19f, 13f)
                horizontalLineToRelative(-6f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-6f)
                horizontalLineTo(5f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(6f)
                verticalLineTo(5f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(6f)
                verticalLineToRelative(2f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = StringDecoder.decode("PVCVVp"),
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        )

        return builder.build().also { cachedIcon = it }
    }
