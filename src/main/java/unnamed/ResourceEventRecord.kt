package unnamed

/**
 * Event time is in nanoseconds. The view creation timestamp may be null.
 */
data class ResourceEventRecord
/**
 * @param resourceId - Id of the resource
 * @param eventCreatedAtNanos - event creation time, in nanoseconds
 * @param viewCreatedTimestamp - view created timestamp
 */
    (
    val resourceId: String,
    val eventCreatedAtNanos: Long,
    val viewCreatedTimestamp: Long?
)
