package unnamed

/**
 * Implementations get one call per frame, carrying the three timing values.
 */
abstract class FrameTimingRecorder {
    /**
     * Records timing for a single frame.
     *
     * @param startTime the time this frame started processing.
     * @param uiDuration the time taken to process this frame.
     * @param expectedDuration the time this frame was expected to take.
     */
    abstract fun recordFrame(
        startTime: Long,
        uiDuration: Long,
        expectedDuration: Long
    )
}
