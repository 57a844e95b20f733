package unnamed

import android.graphics.Color
import runtime.crypto.StringDecoder
import java.util.Locale
import kotlin.math.pow

/**
 * Utility for evaluating whether a given hex color represents a "dark" color
 * according to a luminance threshold of 0.5.
 *
 * Performs parsing and brightness calculation using standard colorspace formulas.
 */
class ContrastChecker(
    private val logger: DiagnosticLog = DiagnosticLog.DEFAULT
) {

    /**
     * Unparseable input is logged and returns false, so invalid colors are treated as light.
     */
    fun isDark(hexColor: String): Boolean {
        return parseColor(hexColor)?.let { color ->

            val red = Color.red(color) / 255.0
            val green = Color.green(color) / 255.0
            val blue = Color.blue(color) / 255.0

            // Example: for #808080, 128/255 ≈ 0.502 gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
            // Luminance is 0.216, which counts as dark.
            val rSrgb = linearizeChannel(red)
            val gSrgb = linearizeChannel(green)
            val bSrgb = linearizeChannel(blue)

            // Relative luminance according to WCAG
            val brightness = 0.2126 * rSrgb + 0.7152 * gSrgb + 0.0722 * bSrgb

            // The threshold is inclusive: exactly 0.5 counts as dark.
            brightness <= 0.5
        } ?: run { false }
    }

    fun linearizeChannel(channel: Double): Double {
        // Piecewise sRGB curve: small values scale linearly, larger ones follow the power curve.
        return if (channel <= 0.03928) {
            channel / 12.92
        } else {
            ((channel + 0.055) / 1.055).pow(2.4)
        }
    }

    fun parseColor(hexColor: String): Int? {
        return try {
            Color.parseColor(hexColor)
        } catch (e: IllegalArgumentException) {
            logger.log(
                DiagnosticLog.Level.ERROR,
                DiagnosticLog.Category.GENERAL,
                { String.format(Locale.US, StringDecoder.decode("PVCEce"), hexColor) },
                e
            )
            null
        }
    }

    companion object {
        private val LOG_TAG = StringDecoder.decode("PVCTAD")
    }
}
