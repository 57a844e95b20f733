/*
 * Shared ripple defaults: the theme accessors and the localRippleTheme factory all yield
 * RippleThemes.DEFAULT, and three preset RippleAlpha sets are provided.
 */
package unnamed

import androidx.compose.runtime.J
import androidx.compose.runtime.m
import crypto.strings.StringDecoder

object RippleDefaults {

    val key: String = StringDecoder.decode("PVCIPc")

    val localRippleTheme: m<RippleTheme> = J({ RippleThemes.DEFAULT }, 0)

    val rippleTheme: RippleTheme get() = RippleThemes.DEFAULT

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "RippleTheme and LocalRippleTheme have been deprecated - they are not" +
                " compatible with the new ripple implementation using the new Indication APIs that" +
                " provide notable performance" +
                " improvements. For a migration guide and background information, please visit" +
                " developer.android.com",
    )
    val defaultRippleTheme: RippleTheme
        get() = RippleThemes.DEFAULT

    /**
     * Every value in highAlpha is double the matching value in mediumAlpha: for example 0.16
     * against 0.08, and 0.24 against 0.12.
     */
    val highAlpha = RippleAlpha(
        0.16f,
        0.24f,
        0.08f,
        0.24f,
    )

    val mediumAlpha = RippleAlpha(
        0.08f,
        0.12f,
        0.04f,
        0.12f,
    )

    /**
     * Matches mediumAlpha except for the last value, which is 0.1 instead of 0.12.
     */
    val lowAlpha = RippleAlpha(
        0.08f,
        0.12f,
        0.04f,
        0.1f,
    )
}
