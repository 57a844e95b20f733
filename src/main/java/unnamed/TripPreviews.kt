/*
 * Holds a composable lambda that renders four avatar samples. They cover small and large sizes,
 * default and active states, initials text, an avatar with neither image nor initials, and a
 * fallback image taken from a theme resource.
 */
package unnamed

import androidx.compose.runtime.Composable
import crypto.StringDecoder

object TripPreviews {
  /**
   * The AvatarContent calls are emitted in source order within one composition. Only the last
   * sample, which uses the theme fallback image, is non-interactive.
   */
  val composableLambda: @Composable () -> Unit = {
    AvatarContent(
      avatarParams = AvatarParams(
        rememberInitialUrl = null,
        rememberInitialsText = StringDecoder.decode("PVCMqH"),
        rememberIsInteractive = true,
        rememberSize = AvatarSize.SMALL,
        rememberState = AvatarState.DEFAULT
      )
    )

    AvatarContent(
      avatarParams = AvatarParams(
        rememberInitialUrl = null,
        rememberInitialsText = StringDecoder.decode("PVCMqT"),
        rememberIsInteractive = true,
        rememberSize = AvatarSize.LARGE,
        rememberState = AvatarState.ACTIVE
      )
    )

    AvatarContent(
      avatarParams = AvatarParams(
        rememberInitialUrl = null,
        rememberInitialsText = null,
        rememberIsInteractive = true,
        rememberSize = AvatarSize.LARGE,
        rememberState = AvatarState.DEFAULT
      )
    )
    val joinDefaultFallback = AvatarImage(ImageSource.Resource(ThemeColors.Images.avatarImage))
    AvatarContent(
      avatarParams = AvatarParams(
        rememberInitialUrl = joinDefaultFallback,
        rememberInitialsText = null,
        rememberIsInteractive = false,
        rememberSize = AvatarSize.LARGE,
        rememberState = AvatarState.DEFAULT
      )
    )
  }
}
