/*
 * Builds a location-pin vector icon on the first read of LocationOn and caches it in a file-level
 * variable, so every later read on any IRoute returns that same ImageVector. The path draws a
 * teardrop outline and an inner hole.
 */
package unnamed

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector
import crypto.strings.StringDecoder

/**
 * Null until the getter's first call fills it.
 */
private var _locationOn: ImageVector? = null

internal val IRoute.LocationOn: ImageVector
    get() {
        if (_locationOn != null) {
            return _locationOn!!
        }
        _locationOn = materialIcon(name = StringDecoder.decode("PVCxPO")) {
            materialPath {
                moveTo(12.0f, 2.0f)
                curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
                // Goes from the left edge at (5, 9) down to the pin tip at (12, 22). The
                // reflective segment then mirrors it up to (19, 9).
                curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
                reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
                curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                close()
                // Inner circle with center (12, 9) and radius 2.5, drawn as four quarter curves.
                moveTo(12.0f, 11.5f)
                curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
                reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
                reflectiveCurveToRelative(-1.12f, 2.5f, -2.5f, 2.5f)
                close()
            }
        }
        return _locationOn!!
    }
