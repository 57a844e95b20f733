/*
 * Emits one text element with no modifier or styling, and is registered as
 * SearchPanelComposables.dialogLambda under the same key it uses for tracing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object DialogLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Each start is paired with traceEventEnd below, and both sit behind the same
                // tracing check, so nothing is traced when tracing is off.
                traceEventStart(-256393521, i, -1, StringDecoder.decode("PVCTjl"))
            }
            TextRenderer.text(StringDecoder.decode("PVCTjG"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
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
