/*
 * Buffer settings: capacity, threshold callback, per-item drop callback and backpressure
 * mitigation.
 */
package unnamed

data class BufferOptions(
    val capacity: Int,
    val onThresholdReached: () -> Unit,
    val onItemDropped: (Any?) -> Unit,
    val backpressureMitigation: BackpressureMitigation
)
