/*
 * Emits one plain text element and is handed, through SearchPanelComposables.emptyTextLambda, to
 * the search panel built in FieldLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object EmptyTextLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        // When the composer is skipping and i and 3 equals 2, skipToGroupEnd keeps the text
        // emitted earlier instead of drawing it again.
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1461595850, i, -1, StringDecoder.decode("PVC2pW"))
            }
            TextRenderer.text(StringDecoder.decode("PVC2pQ"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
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
