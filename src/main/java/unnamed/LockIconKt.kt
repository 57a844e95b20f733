/*
 * Builds a 24 by 24 rounded lock vector icon from a single filled path and keeps it in a
 * file-level field, so the first call builds it and later calls return the same instance.
 */
package unnamed

import crypto.StringDecoder

private var cachedLockIcon: ImageVector? = null

internal fun buildLockIcon(lock: Icons.Rounded): ImageVector {
    // Return the instance built on an earlier call.
    cachedLockIcon?.let { return it }
    return ImageVector.Builder(
        name = StringDecoder.decode("PVCdpT"),
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    ).apply {
        addPath(
            pathData = PathData {
                // Outer outline: a body from (4, 8) to (20, 22) with corners of radius 2, and a
                // shackle arc from x = 7 to x = 17 that peaks at y = 1.
                moveTo(18f, 8f)
                horizontalLineToRelative(-1f)
                lineTo(17f, 6f)
                curveToRelative(0f, -2.76f, -2.24f, -5f, -5f, -5f)
                reflectiveCurveTo(7f, 3.24f, 7f, 6f)
                verticalLineToRelative(2f)
                lineTo(6f, 8f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(10f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(12f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(20f, 10f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                // A circle of radius 2 centered at (12, 15), drawn as four quarter curves.
                moveTo(12f, 17f)
                curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
                reflectiveCurveToRelative(0.9f, -2f, 2f, -2f)
                reflectiveCurveToRelative(2f, 0.9f, 2f, 2f)
                reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f)
                close()
                // Inner shackle outline from x = 9 to x = 15 with its top at y = 3, closing at the
                // body's top edge y = 8.
                moveTo(9f, 8f)
                lineTo(9f, 6f)
                curveToRelative(0f, -1.66f, 1.34f, -3f, 3f, -3f)
                reflectiveCurveToRelative(3f, 1.34f, 3f, 3f)
                verticalLineToRelative(2f)
                lineTo(9f, 8f)
                close()
            },
            name = StringDecoder.decode("PVCdpR"),
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
            pathFillType = DefaultFillType,
        )
    }.build().also { cachedLockIcon = it }
}
