/*
 * Builds Android platform magnifiers on API 29 and later from Compose sizes, dp values and a
 * density, then wraps them so callers can move and zoom them. createMagnifier either uses the
 * platform's text-magnifier defaults or converts each Dp or DpSize to pixels through the given
 * density and passes only specified values to Magnifier.Builder. PlatformMagnifierImpl.update then
 * sets the zoom and shows the magnifier at a source point, with or without an explicit magnifier
 * center.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.Magnifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import kotlin.math.roundToInt

@RequiresApi(Build.VERSION_CODES.Q)
internal object MagnifierFactoryApi29 : PlatformMagnifierFactory {
    private val supported = true

    override fun isSupported(): Boolean {
        return supported
    }

    override fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float
    ): PlatformMagnifierImpl {
        // With text defaults, the size, corner radius, elevation, zoom and clipping arguments are
        // all ignored.
        if (useTextDefault) {
            return PlatformMagnifierImpl(Magnifier(view))
        }
        val sizePx = with(density) { size.toSize() }
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val elevationPx = with(density) { elevation.toPx() }

        return PlatformMagnifierImpl(
            Magnifier.Builder(view)
                .apply {
                    // An unspecified size keeps the builder's default; otherwise each side is
                    // rounded, so 100.dp at density 2.5 gives 250 px.
                    if (sizePx.isSpecified) {
                        setSize(sizePx.width.roundToInt(), sizePx.height.roundToInt())
                    }
                    // An unspecified Dp converts to NaN pixels, so a NaN check leaves the
                    // builder's default in place.
                    if (!cornerRadiusPx.isNaN()) setCornerRadius(cornerRadiusPx)
                    if (!elevationPx.isNaN()) setElevation(elevationPx)
                    if (!initialZoom.isNaN()) setInitialZoom(initialZoom)
                    setClippingEnabled(clippingEnabled)
                }
                .build()
        )
    }

    /**
     * Wrapper around [Magnifier] for API levels &gt;= 29.
     * Instances of this class are created by [createMagnifier].
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    internal class PlatformMagnifierImpl(magnifier: Magnifier) : BaseMagnifierFactory.PlatformMagnifier(magnifier) {
        override fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float) {
            // A NaN zoom keeps whatever zoom the magnifier already has.
            if (!zoom.isNaN()) {
                @Suppress("DEPRECATION")
                magnifier.setZoom(zoom)
            }
            // Without a specified center, the two-argument show lets the platform choose where the
            // magnifier appears.
            if (magnifierCenter.isSpecified) {
                magnifier.show(
                    sourceCenter.x,
                    sourceCenter.y,
                    magnifierCenter.x,
                    magnifierCenter.y
                )
            } else {
                magnifier.show(sourceCenter.x, sourceCenter.y)
            }
        }
    }
}
