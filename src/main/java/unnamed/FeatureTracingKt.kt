package unnamed

import java.util.concurrent.Future

fun Feature.fetchWithFeatureContexts(
    withFeatureContexts: Set<String> = emptySet()
): Future<SessionScope>? {
    // Only contextual features take contexts; any other feature gives null, not a future.
    return if (this is ContextualFeature) {
        fetch(withFeatureContexts)
    } else {
        null
    }
}

internal inline fun <R> Tracer.traceOperation(
    callerClass: Class<*>,
    operationName: String,
    samplingRate: Float = 100f,
    operation: () -> R
): R {
    // Start the trace with the provided parameters
    val traceSpan = start(callerClass.name, TraceKind.OPERATION, samplingRate, operationName)
    val result = operation()
    // A Map is not a Collection, so an empty map still counts as success.
    val success = result != null && (result !is Collection<*> || result.isNotEmpty())
    // Finish the trace; it succeeds when the result is neither null nor an empty collection
    traceSpan?.finish(success)
    return result
}
