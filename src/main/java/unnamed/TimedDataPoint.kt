package unnamed

/**
 * Data class representing a timestamped numeric data point.
 */
data class TimedDataPoint(
    var time: Long,
    var dataPoint: Float,
)
