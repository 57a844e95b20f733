/*
 * Defines the fixed set of spinner sizes, each pairing a drawable resource with a pixel size from
 * theme tokens, and maps stored integer codes to those sizes.
 */
import androidx.annotation.DrawableRes
import androidx.annotation.Px

internal sealed class SpinnerSize(
    @DrawableRes val loadingSpinner: Int,
    @Px val spinnerSize: Int
) {
    internal companion object {
        /**
         * Code 1 maps to Small, 2 to Tiny, 3 to Medium and 4 to Large; any other value, including
         * 0 or a negative number, falls back to ExtraLarge.
         */
        internal fun fromOrdinal(ordinal: Int): SpinnerSize {
            return when (ordinal) {
                1 -> SpinnerSize.Small
                2 -> SpinnerSize.Tiny
                3 -> SpinnerSize.Medium
                4 -> SpinnerSize.Large
                else -> SpinnerSize.ExtraLarge
            }
        }
    }

    /**
     * Constructed with the same base drawable and size as Small; the large-specific tokens are
     * reachable only through its two extra fields.
     */
    object Large : SpinnerSize(
        ThemeTokens.drawable.loadingSpinner,
        ThemeTokens.dimen.spinnerSize
    ) {
        @Px
        val defaultSpinnerSize: Int = ThemeTokens.dimen.spinnerSizeLarge

        @DrawableRes
        val defaultLoadingSpinner: Int = ThemeTokens.drawable.loadingSpinnerLarge
    }

    object Small : SpinnerSize(
        ThemeTokens.drawable.loadingSpinner,
        ThemeTokens.dimen.spinnerSize
    )

    object Medium : SpinnerSize(
        ThemeTokens.drawable.loadingSpinnerMedium,
        ThemeTokens.dimen.spinnerSize
    )

    /**
     * ExtraLarge and Tiny both use the secondary size token and differ only in their drawable.
     */
    object ExtraLarge : SpinnerSize(
        ThemeTokens.drawable.loadingSpinnerExtraLarge,
        ThemeTokens.dimen.spinnerSizeSecondary
    )

    object Tiny : SpinnerSize(
        ThemeTokens.drawable.loadingSpinnerTiny,
        ThemeTokens.dimen.spinnerSizeSecondary
    )
}
