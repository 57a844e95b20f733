package unnamed

import androidx.annotation.DrawableRes

import crypto.strings.StringDecoder

/**
 * Represents an icon that can be spotlighted.
 *
 * @param icon The drawable resource ID for the icon.
 * @param spotlight A boolean to determine if the icon should be spotlighted. Default is true.
 * @param contentDescription Description for the icon.
 */
data class SpotlightIcon(
    @DrawableRes val icon: Int,
    val spotlight: Boolean = true,
    val contentDescription: String = StringDecoder.decode("PVCuDD")
)
