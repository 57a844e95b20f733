/*
 * Creates a single composable lambda once and exposes it through composable under a four-argument
 * lambda type. The lambda renders a vector from a builder and a node map, and wraps the call in
 * start and end trace events while tracing is active.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import crypto.text.StringDecoder

object VectorComposableSingletons {

    /**
     * The same number serves as the lambda's key and as the key of its trace event.
     */
    private val vectorContentLambda =
        ComposableLambdaImpl(
            -869223072,
            false,
            {
                definer: VectorBuilder,
                nodes: Map<String, VectorNode>,
                composer_param: Composer,
                int: Int
                ->

                if (isTraceInProgress()) {
                    traceEventStart(
                        -869223072,
                        int,
                        -1,
                        StringDecoder.decode("PVC1ki"),
                    )
                }
                // The int is masked with 126 before it is passed on, keeping only bits 1 through
                // 6. For example, 255 becomes 126.
                VectorRenderer(definer, nodes, composer_param, int and 126, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        )

    val composable:ComposeLambda4<VectorBuilder,Map<String,VectorNode>,Composer,Int,Unit>
            get() = vectorContentLambda
}
