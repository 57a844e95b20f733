/*
 * Makes a content lambda skippable: invoke passes through to content, which decides whether
 * innerContent changed. It then either runs innerContent with ComposableCalls.invokeContent,
 * traced under key 759698998, or skips to the group end.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import pO6qW1.n2Q3F1.xDj3n4

class ComposableLambdaD : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    // Renders the given content unless the composer can skip this group.
    fun content(innerContent: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerContent)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(759698998, dirty, -1, xDj3n4.tt2kM4("PVC8h2"))
            }
            // Only the content's bits 1 to 3 go to invokeContent, so dirty 18 passes as 2, and
            // traceEventEnd runs only when invokeContent returns true.
            if (ComposableCalls.invokeContent(dirty and 0xe, innerContent, composer)) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    override fun invoke(innerContent: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        content(innerContent, composer, changed)
    }
}
