/*
 * Holds a swappable composable that draws a white, top-aligned, horizontally centred column
 * showing a decoded text label above the theme's spotlight icon.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import crypto.strings.StringDecoder

internal object IconSpotlightSingletons {

    /**
     * Being a var, this lambda can be reassigned; each later composition draws whatever lambda is
     * stored then.
     */
    internal var spotlightContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(ColorTokens.neutralWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The decode call runs on every composition.
            Text(text = StringDecoder.decode("PVCdRr"))

            EGDSIcon(
                IconParams(ThemeTokens.icons.spotlightIcon)
            )
        }
    }
}
