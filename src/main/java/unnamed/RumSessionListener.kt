package unnamed

import com.datadog.android.rum.internal.domain.scope.RumSessionScope

/**
 * Represents how to react to certain events occurring during the life cycle of RUM sessions.
 */
@NoOpImplementation
internal interface RumSessionListener {
    /**
     * Called when a RUM session starts, with the reason it started, its difference from NTP time
     * in milliseconds and whether background events are tracked.
     */
    fun startSession(
        sessionId: String,
        startReason: RumSessionScope.StartReason,
        ntpOffsetAtStartMs: Long,
        backgroundEventTracking: Boolean
    )

    /**
     * Called when an existing RUM session is stopped for a given RUM session id.
     */
    fun stopSession(sessionId: String)

    /**
     * Called when an existing RUM session is expired for a given RUM session id.
     */
    fun expireSession(sessionId: String)

    /**
     * Called when a RUM session ends, with its difference from NTP time in milliseconds.
     */
    fun onSessionEndedAt(sessionId: String, ntpOffsetAtEndMs: Long)

    /**
     * Called when an event of the given type was missed for a RUM session.
     */
    fun handleMissedEvent(sessionId: String, missedEventType: SessionMetric.MissedEventType)

    /**
     * Called when a view event for a RUM session has been tracked.
     */
    fun handleViewEvent(sessionId: String, viewEvent: ViewEvent)

    /**
     * Called when an error of the given kind has been tracked for a RUM session.
     */
    fun onError(sessionId: String, errorKind: String?)
}
