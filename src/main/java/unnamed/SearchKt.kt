/*
 * Lazily builds a 24 by 24 dp two-tone search icon as a vector and keeps it in a file-level cache.
 * The first read of Search traces the path, adds it to a VectorIcon.Builder and stores the built
 * icon. Later reads return the cached instance without building it again.
 */
package unnamed

import androidx.compose.ui.unit.dp
import security.crypto.StringDecoder

// The icon is built on first access and reused afterwards.
private var cachedSearchIcon: VectorIcon? = null

public val IconCollection.TwoToneStyle.Search: VectorIcon
    get() {
        val cached = cachedSearchIcon
        if (cached != null) {
            return cached
        }
        // The viewport is 24 by 24 units on a 24 by 24 dp size, so one path unit maps to one dp.
        // Mirroring is switched off.
        val builder = VectorIcon.Builder(
            StringDecoder.decode("PVC9LN"),
            24.dp,
            24.dp,
            24.0f,
            24.0f,
            autoMirror = false
        )
        val fillType = VectorDefaults.defaultFillType()
        val fill = SolidFill(ColorValues.defaultColor())
        val strokeLineCap = LineCap.Standard
        val strokeLineJoin = LineJoin.Standard
        val path = PathCommandBuilder()
        // The first subpath outlines the lens, a circle of radius 6.5 around (9.5, 9.5), joined to
        // the handle.
        path.moveTo(15.5f, 14.0f)
        path.horizontalLineToRelative(-0.79f)
        path.lineToRelative(-0.28f, -0.27f)
        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        path.lineToRelative(0.27f, 0.28f)
        path.verticalLineToRelative(0.79f)
        // From (14, 15.5) the handle goes to (19, 20.49), then across to (20.49, 19), then back by
        // (-4.99, -5) to the start point (15.5, 14).
        path.lineToRelative(5.0f, 4.99f)
        path.lineTo(20.49f, 19.0f)
        path.lineToRelative(-4.99f, -5.0f)
        path.close()
        // The second subpath is a circle of radius 4.5 around the same centre, traced against the
        // outer one, so it stays unfilled and the lens becomes a ring.
        path.moveTo(9.5f, 14.0f)
        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        path.close()
        builder.addPath(
            path.commands,
            fillType,
            StringDecoder.decode("PVC9Lp"),
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeLineCap,
            strokeLineJoin,
            1.0f
        )
        val icon = builder.build()
        // Later reads return this instance at the null check above.
        cachedSearchIcon = icon
        return icon
    }
