/*
 * Tracks per-session RUM scopes in a concurrent map keyed by session id, written by startSession
 * and read by the event handlers. Stop and expire only flag the stored scope; onSessionEndedAt
 * removes it and logs its metric attributes with the session sampling rate. View and error events
 * for an id with no scope are reported as telemetry warnings, while missed events for such ids are
 * dropped.
 */
package unnamed

import com.datadog.android.rum.internal.domain.scope.f
import crypto.strings.StringDecoder
import java.util.concurrent.ConcurrentHashMap

internal class RumSessionManager(
    private val internalLogger: Logger7,
    private val sessionSamplingRate: Float
) : RumSessionListener {

    private val sessions = ConcurrentHashMap<String, RumSessionScope>()

    /**
     * Starting an id that is already present replaces its scope, discarding what it had tracked.
     */
    override fun startSession(sessionId: String, startReason: f.b, ntpOffsetAtStartMs: Long, backgroundEventTracking: Boolean) {
        sessions[sessionId] = RumSessionScope(sessionId, startReason, ntpOffsetAtStartMs, backgroundEventTracking)
    }

    override fun stopSession(sessionId: String) {
        sessions[sessionId]?.isStopped = true
    }

    override fun expireSession(sessionId: String) {
        sessions[sessionId]?.markExpired()
    }

    override fun onSessionEndedAt(sessionId: String, ntpOffsetAtEndMs: Long) {
        // Removing before logging means later events for this id take the warning paths; a null
        // attribute result skips the metric.
        sessions.remove(sessionId)?.toMetricAttributes(ntpOffsetAtEndMs)?.also { attributes ->
            internalLogger.logMetric(
                { StringDecoder.decode("PVCuPg") },
                attributes,
                15f,
                sessionSamplingRate
            )
        }
    }

    override fun handleViewEvent(sessionId: String, viewEvent: ViewEvent) {
        // Warns both when no scope exists and when trackView returns false; the message is passed
        // as a lambda so the logger builds it, not this method.
        if (sessions[sessionId]?.trackView(viewEvent) != true) {
            internalLogger.log(Logger7.Level.WARN, Logger7.Target.TELEMETRY, {
                buildViewMessage(sessionId, viewEvent)
            })
        }
    }

    override fun onError(sessionId: String, errorKind: String?) {
        sessions[sessionId]?.trackError(errorKind) ?: internalLogger.log(Logger7.Level.WARN, Logger7.Target.TELEMETRY, {
            buildErrorMessage(sessionId, errorKind)
        })
    }

    override fun handleMissedEvent(sessionId: String, missedEventType: RumSessionScope.MissedEventType) {
        sessions[sessionId]?.trackMissedEvent(missedEventType)
    }

    private fun buildViewMessage(
        sessionId: String,
        viewEvent: ViewEvent
    ): String {
        val eventLabel = when (viewEvent.details.type) {
            StringDecoder.decode("PVCnnH") -> StringDecoder.decode("PVCnnT")
            StringDecoder.decode("PVCnnR") -> StringDecoder.decode("PVCnn8")
            else -> StringDecoder.decode("PVCnne")
        }
        return StringDecoder.decode("PVCnnn") + eventLabel + StringDecoder.decode("PVCnnS") + sessionId
    }

    private fun buildErrorMessage(
        sessionId: String,
        errorKind: String?
    ): String {
        return StringDecoder.decode("PVCnnk") + errorKind + StringDecoder.decode("PVCnnO") +
            sessionId + StringDecoder.decode("PVCnnB")
    }
}
