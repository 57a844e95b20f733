/*
 * Maps three list sizes to dimension resources and resolves most of them to Dp values during
 * composition. Small, Medium and Large each carry one flag. Every property switches on the
 * concrete subclass with an exhaustive when, so adding a subclass forces each property to handle
 * it. Only alternateSize reads the flag.
 */
package unnamed

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

sealed class ListStyle {

    /**
     * This reads through DimensionResolver inside a composable getter, so it can only be read from
     * composition.
     */
    @get:Composable
    val size: Dp get() = when (this) {
        is Small -> DimensionResolver.resolve(R.dimen.list_style_small_size)
        is Medium -> DimensionResolver.resolve(R.dimen.list_style_medium_size)
        is Large -> DimensionResolver.resolve(R.dimen.list_style_large_size)
    }

    /**
     * This returns the raw dimension resource id rather than a resolved Dp. Its getter is
     * therefore not composable and can be read outside composition.
     */
    @get:DimenRes
    val iconResId: Int get() = when (this) {
        is Small -> R.dimen.list_style_small_icon_size
        is Medium -> R.dimen.list_style_medium_icon_size
        is Large -> R.dimen.list_style_large_icon_size
    }

    abstract val useAlternateIconSizing: Boolean

    /**
     * Picks the alternate or the default dimension for the current size by the flag. For example,
     * Medium(true) resolves list_style_medium_alternate_size, while Medium() resolves
     * list_style_medium_default_size.
     */
    @get:Composable
    val alternateSize: Dp
        get() = when (this) {
            is Small -> when (useAlternateIconSizing) {
                true -> DimensionResolver.resolve(R.dimen.list_style_small_alternate_size)
                false -> DimensionResolver.resolve(R.dimen.list_style_small_default_size)
            }

            is Medium -> when (useAlternateIconSizing) {
                true -> DimensionResolver.resolve(R.dimen.list_style_medium_alternate_size)
                false -> DimensionResolver.resolve(R.dimen.list_style_medium_default_size)
            }

            is Large -> when (useAlternateIconSizing) {
                true -> DimensionResolver.resolve(R.dimen.list_style_large_alternate_size)
                false -> DimensionResolver.resolve(R.dimen.list_style_large_default_size)
            }
        }

    @get:Composable
    val paddingSize: Dp
        get() = when (this) {
            is Small -> DimensionResolver.resolve(R.dimen.list_style_small_padding)
            is Medium -> DimensionResolver.resolve(R.dimen.list_style_medium_padding)
            is Large -> DimensionResolver.resolve(R.dimen.list_style_large_padding)
        }

    @get:Composable
    val spacingSize: Dp
        get() = when (this) {
            is Small -> DimensionResolver.resolve(R.dimen.list_style_small_spacing)
            is Medium -> DimensionResolver.resolve(R.dimen.list_style_medium_spacing)
            is Large -> DimensionResolver.resolve(R.dimen.list_style_large_spacing)
        }

    /**
     * The flag defaults to false, so Small() takes the default size in alternateSize.
     */
    data class Small(override val useAlternateIconSizing: Boolean = false) :
        ListStyle()

    data class Medium(override val useAlternateIconSizing: Boolean = false) :
        ListStyle()

    data class Large(override val useAlternateIconSizing: Boolean = false) :
        ListStyle()
}
