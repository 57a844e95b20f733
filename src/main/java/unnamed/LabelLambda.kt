/*
 * Emits a single unstyled text element, exposed as SearchPanelComposables.labelLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object LabelLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key 1975760653 matches the one SearchPanelComposables passes to
                // composableLambdaInstance for this object, so tracing and composition refer to
                // the same group.
                traceEventStart(1975760653, i, -1, StringDecoder.decode("PVCOJG"))
            }
            TextRenderer.text(StringDecoder.decode("PVCOJy"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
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
