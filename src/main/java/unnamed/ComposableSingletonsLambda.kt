/*
 * Holds one cached composable lambda that renders SingletonContent, so every caller reuses this
 * single instance.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.strings.StringDecoder

object ComposableSingletonsLambda {
    // Shared composable lambda instance that renders SingletonContent
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-860995255, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                // Skips the body when the changed bits equal 2 and the composer reports it may
                // skip.
                composer.skipToGroupEnd()
            } else {
                // Trace events are emitted only while a trace is in progress, and start and end
                // stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(-860995255, changed, -1, StringDecoder.decode("PVCBFM"))
                }
                SingletonContent.Content(composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
