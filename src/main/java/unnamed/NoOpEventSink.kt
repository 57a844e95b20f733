/*
 * Discards every tracked event and always returns null for timestamp formatting.
 */
package unnamed

/** No-operation implementation of [EventSink]. */
class NoOpEventSink : EventSink {
    override fun track(event: Map<String, Any?>) {}

    override fun formatTimestamp(browserEventTimestampInMs: Long): String? {
        return null
    }
}
