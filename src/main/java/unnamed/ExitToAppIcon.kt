/*
 * Builds an exit-to-app ImageVector on the first read of an extension property and keeps it in a
 * private field, so later reads return the same instance. The getter returns the field when it is
 * set; otherwise it builds a 24 by 24 vector from one filled path and stores it before returning.
 * The property is declared inside the object, so callers need ExitToAppIcon in scope as a
 * receiver, for example through with, to reach it.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * The auto-mirrored two-tone "exit to app" icon, built once and cached.
 */
internal object ExitToAppIcon {

    // Not synchronized; the icon is built on first access.
    private var cachedIcon: ImageVector? = null

    val Icons.AutoMirrored.TwoTone.exitToApp: ImageVector
        get() {
            // Copied to a local so the null check and the return see the same reference.
            val cached = cachedIcon
            if (cached != null) return cached
            // Viewport and default size are both 24, so one path unit is one dp at default size.
            // autoMirror lets Compose flip the icon horizontally in right-to-left layouts.
            val icon = ImageVector.Builder(
                name = StringDecoder.decode("PVCCm"),
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // Black non-zero fill with no stroke, so the stroke settings have no visible
                // effect. The first subpath is a right-pointing arrow with its tip at (16.5, 12)
                // and a shaft from x 3 to 12.67 between y 11 and 13. The second is a frame from 3
                // to 21 with rounded corners, open on its left edge between y 9 and 15 where the
                // shaft passes.
                path(
                    name = StringDecoder.decode("PVCCi"),
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M10.09,15.59
                    moveTo(10.09f, 15.59f)

                    // L11.5,17
                    lineTo(11.5f, 17.0f)

                    // l5,-5
                    lineToRelative(5.0f, -5.0f)

                    // l-5,-5
                    lineToRelative(-5.0f, -5.0f)

                    // l-1.41,1.41
                    lineToRelative(-1.41f, 1.41f)

                    // L12.67,11
                    lineTo(12.67f, 11.0f)

                    // H3
                    horizontalLineTo(3.0f)

                    // v2
                    verticalLineToRelative(2.0f)

                    // h9.67
                    horizontalLineToRelative(9.67f)

                    // l-2.58,2.59
                    lineToRelative(-2.58f, 2.59f)

                    // z
                    close()

                    // M19,3
                    moveTo(19.0f, 3.0f)

                    // H5
                    horizontalLineTo(5.0f)

                    // c-1.11,0 -2,0.9 -2,2
                    curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)

                    // v4
                    verticalLineToRelative(4.0f)

                    // h2
                    horizontalLineToRelative(2.0f)

                    // V5
                    verticalLineTo(5.0f)

                    // h14
                    horizontalLineToRelative(14.0f)

                    // v14
                    verticalLineToRelative(14.0f)

                    // H5
                    horizontalLineTo(5.0f)

                    // v-4
                    verticalLineToRelative(-4.0f)

                    // H3
                    horizontalLineTo(3.0f)

                    // v4
                    verticalLineToRelative(4.0f)

                    // c0,1.1 0.89,2 2,2
                    curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)

                    // h14
                    horizontalLineToRelative(14.0f)

                    // c1.1,0 2,-0.9 2,-2
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)

                    // V5
                    verticalLineTo(5.0f)

                    // c0,-1.1 -0.9,-2 -2,-2
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)

                    // z
                    close()
                }
            }.build()
            // Stored only after build returns, so if building throws, the field stays null and the
            // next read tries again.
            cachedIcon = icon
            return icon
        }
}
