/*
 * Lets a composer skip or run a content lambda: invoke forwards to content, which settles whether
 * innerContent changed. It then either runs innerContent through ComposableCalls.invokeContent,
 * tracing under key -665310900, or skips to the group end.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import pO6qW1.n2Q3F1.xDj3n4

class ComposableLambdaA : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    // Renders the given content unless the composer can skip this group.
    fun content(innerContent: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerContent)) 4 else 2
        }
        // Runs unless bits 0, 1 and 4 read exactly 18. For example, changed 16 with an identical
        // instance gives dirty 18, so false is passed.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-665310900, dirty, -1, xDj3n4.tt2kM4("PVCO34"))
            }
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
