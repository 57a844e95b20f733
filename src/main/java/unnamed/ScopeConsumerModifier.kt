/*
 * Wraps a consumer callback as a modifier that hands it the scope. Equality and hash depend only
 * on that lambda's identity.
 */
package unnamed

@ExperimentalHover
internal class ScopeConsumerModifier(
    val consumer: (ConsumerScope) -> Unit,
    debugInspectorInfo: (InspectorInfo) -> Unit
) : InspectorInfoHolder(debugInspectorInfo), ScopeModifier {
    override fun equals(other: Any?) = other is ScopeConsumerModifier && other.consumer === consumer
    override fun hashCode() = consumer.hashCode()
    override fun applyTo(scope: ConsumerScope) = consumer(scope)
}
