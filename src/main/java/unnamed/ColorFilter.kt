package unnamed

import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.ColorMatrixColorFilter
import android.graphics.LightingColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import pO6qW1.n2Q3F1.xDj3n4
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter

/** Create a [ColorFilter] that modifies colors through the given 4x5 color matrix.
 * @return [ColorFilter] instance configured to modify colors through the given color matrix
 */
fun createColorMatrixFilter(colorMatrix: FloatArray): ColorFilter =
    ColorMatrixColorFilter(colorMatrix)

/** Extracts the Color Matrix associated with this filter
 * @param colorFilter [ColorFilter] instance to extract matrix from
 * @return color matrix used by the given color filter
 */
fun toColorMatrix(colorFilter: ColorFilter): FloatArray {
    // Only a ColorMatrixColorFilter has a matrix to read back. Any other filter type throws
    // IllegalArgumentException here.
    require(colorFilter is ColorMatrixColorFilter) {
        xDj3n4.tt2kM4("PVCVfa")
    }
    return ColorMatrixReader.readColorMatrix(colorFilter)
}

/**
 * Create a [ColorFilter] that consists of a multiplying color and an additive color.
 *
 * @param [multiply] the color to multiply the source with
 * @param [add] the color to add to the source
 */
fun createLightingColorFilter(multiply: Color, add: Color): ColorFilter =
    LightingColorFilter(multiply.toArgb(), add.toArgb())

/**
 * Create a [ColorFilter] that tints a source with a single color and a specific blending operation.
 * Below API 29 a [PorterDuffColorFilter] is used instead.
 *
 * @param color The source color used in the blend operation
 * @param blendMode The blend mode operation used to combine the color with the source.
 */
fun createBlendModeColorFilter(color: Color, blendMode: BlendMode): ColorFilter {
    // BlendModeColorFilter exists only from API 29 (Q). Older versions map the blend mode to its
    // PorterDuff mode instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        BlendModeHelper.createColorFilter(color, blendMode)
    } else {
        PorterDuffColorFilter(color.toArgb(), blendMode.toPorterDuffMode())
    }
}

/**
 * Returns the framework filter that backs this Compose filter.
 */
fun ComposeColorFilter.asAndroidColorFilter(): ColorFilter = nativeColorFilter

/** Wraps a framework [ColorFilter] into the matching Compose color filter type. */
fun ColorFilter.asComposeColorFilter(): ComposeColorFilter {
    // The SDK check must stay first. The && short-circuits, so the BlendModeColorFilter type check
    // never runs below API 29.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is BlendModeColorFilter) {
        return BlendModeHelper.fromAndroidFilter(this)
    }
    if (this is LightingColorFilter) {
        // The multiply and add colors are read back from the framework filter so the Compose
        // wrapper exposes them.
        return LightingFilter(Color(colorMultiply), Color(colorAdd), this)
    }
    if (this is ColorMatrixColorFilter) {
        return ColorMatrixFilter(null, this)
    }
    // Any other framework filter type gets a plain Compose wrapper with no extra readable state.
    return ComposeColorFilter(this)
}

/**
 * Both capability checks always return true.
 */
fun isSettableNativeColorFilterSupported(): Boolean = true

fun isColorMatrixReadbackSupported(): Boolean = true
