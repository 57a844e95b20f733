/*
 * Draws a single text element on a background from ColorCopy. SheetLambda reaches it through
 * SearchPanelComposables.boxLambda and hands it to the search panel.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import crypto.strings.StringDecoder

object BoxLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        // The body is skipped only when the low two bits of i equal 2 and the composer is
        // skipping: i = 2 skips, while i = 3 or i = 0 runs the body.
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-346284323, i, -1, StringDecoder.decode("PVCIBC"))
            }
            TextRenderer.text(StringDecoder.decode("PVCIBh"), androidx.compose.foundation.layout.B.h(androidx.compose.foundation.a.d(Modifier, ColorCopy.backgroundColor(), null, 2, null), 0.0f, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        content(composer, i)
    }
}
