/*
 * Lazily builds and caches a 24 by 24 dp refresh icon as a Compose ImageVector. The first read of
 * Icons.TwoTone.Refresh builds one black, non-zero-filled path on a 24-unit viewport and stores it
 * at file level. Later reads return that stored instance.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Null until the first read. Access is not synchronized, so concurrent first reads may each build
 * an icon, and the last write is kept.
 */
private var refreshIcon: ImageVector? = null

public val Icons.TwoTone.Refresh: ImageVector
    get() {
        if (refreshIcon != null) {
            return refreshIcon!!
        }

        refreshIcon = ImageVector.Builder(
            name = xDj3n4.tt2kM4("PVCfMB"),
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                name = xDj3n4.tt2kM4("PVCfMk"),
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The path draws an outer arc of radius about 8 around (12,12), from (17.65,6.35)
                // counter-clockwise on screen to (19.73,14). It steps 2.08 inward, then runs an
                // inner arc of radius 6 back to (16.22,7.78). The arrowhead goes to (13,11), right
                // to (20,11), up to (20,4), and diagonally back to the start.
                moveTo(17.65f, 6.35f)
                curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                horizontalLineToRelative(-2.08f)
                curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                lineTo(13.0f, 11.0f)
                horizontalLineToRelative(7.0f)
                verticalLineTo(4.0f)
                lineToRelative(-2.35f, 2.35f)
                close()
            }
        }.build()

        return refreshIcon!!
    }
