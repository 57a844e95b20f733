/*
 * Defines composable pieces for a sheet list: a divider lambda, and two item lambdas taking
 * LazyItemScope that show initialsLabel or a tagged MessageBubble.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import crypto.strings.StringDecoder

object SheetComposables {

    val spacerContent: @Composable () -> Unit = {
        divider()
    }

    val sheetColumnContent: @Composable (LazyItemScope) -> Unit = {
        initialsLabel()
    }
    /**
     * The test-tagged modifier is passed to x.v together with Dimens.Spacing.inset and three zero
     * values; the bubble is a non-user message that gets spacerContent as spacerAfter.
     */
    val sheetButtonContent: @Composable (LazyItemScope) -> Unit = {
        MessageBubble(modifier = androidx.compose.foundation.layout.x.v(Modifier
            .testTag(StringDecoder.decode("PVCUI5")), Dimens.Spacing.inset, 0.0f, 0.0f, 0.0f, 14, null),
            isUser = false, content = StringDecoder.decode("PVCUIc"), size = Dimens.defaultSize,
            spacerAfter = spacerContent)
    }
}
