/*
 * Holds two ready-made composable screens built on ImmersibleScreen. Both use the same background
 * color and an empty dismiss callback. They differ only in which text lambda fills the title bar
 * and in the titleBarReversed flag.
 */
package unnamed

import androidx.compose.runtime.Composable
import runtime.strings.StringDecoder

object ImmersibleScreenComposables {
    /**
     * Title content passed to [ImmersibleScreen] by [contentLambda].
     */
    val titleLambda: @Composable ImmersibleScope.() -> Unit = {
        TextComposable(text = StringDecoder.decode("PVCUZy"), color = ColorConstants.textColor)
    }

    /**
     * Uses titleLambda as the title bar, with titleBarReversed set to false.
     */
    val contentLambda: @Composable () -> Unit = {
        ImmersibleScreen(
            backgroundColor = com.salesforce.android.smi.ui.a.m.d4,
            onDismiss = {},
            titleBar = titleLambda,
            titleBarReversed = false)
    }

    /**
     * Subtitle content passed to [ImmersibleScreen] by [screenLambda].
     */
    val subtitleLambda: @Composable ImmersibleScope.() -> Unit = {
        TextComposable(text = StringDecoder.decode("PVCYEc"), color = ColorConstants.textColor)
    }

    /**
     * Mirrors contentLambda, but passes subtitleLambda as the title bar and sets titleBarReversed
     * to true.
     */
    val screenLambda: @Composable () -> Unit = {
        ImmersibleScreen(
            backgroundColor = com.salesforce.android.smi.ui.a.m.d4,
            onDismiss = {},
            titleBar = subtitleLambda,
            titleBarReversed = true)
    }
}
