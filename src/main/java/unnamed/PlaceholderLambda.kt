/*
 * Shows the text StringResolver returns for R.string.placeholder_text, with no modifier or style,
 * as SearchPanelComposables.placeholderLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

object PlaceholderLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        // Unlike the siblings that show fixed text, the resource lookup runs inside composition,
        // so it happens again on each pass that is not skipped.
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(857129484, i, -1, StringDecoder.decode("PVCPui"))
            }
            TextRenderer.text(StringResolver.resolve(R.string.placeholder_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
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
