/*
 * Turns one web view replay event into a wrapper record. mapEvent reads a session id from an
 * object nested in the event and then reads the raw segment object. It shifts the segment's time
 * field by an offset from offsetProvider and tags the segment with webViewId. withRumContext then
 * wraps it with the RUM session and application ids, using the event's session id as the view id.
 * A missing session id or segment throws IllegalStateException.
 */
package unnamed

import crypto.strings.StringDecoder

internal class WebViewReplayEventMapper(
    private val webViewId: String,
    val offsetProvider: OffsetProvider
) {

    /**
     * Casts fail when a nested value is not an object or string, and asLong fails on a non-numeric
     * time value.
     */
    @Throws(ClassCastException::class, IllegalStateException::class, NumberFormatException::class)
    fun mapEvent(event: JsonObject, rumContext: RumContext, datadogContext: DatadogContext): JsonObject {
        val rawSegmentKey = StringDecoder.decode("PVCExa")
        val sessionId = event.get(StringDecoder.decode("PVCExZ"))
                ?.asJsonObject?.get(StringDecoder.decode("PVCExK"))?.asString
                ?: throw IllegalStateException(StringDecoder.decode("PVCEx5"))

        val rawSegment = event.get(rawSegmentKey)
                ?: throw IllegalStateException(StringDecoder.decode("PVCExo"))

        val rawSegmentJson = rawSegment.asJsonObject

        // The offset depends on the event's session id and the current context.
        val offset = offsetProvider.offset(sessionId, datadogContext)

        // Shift the segment's time value by the provider's offset, if present
        val timestampKey = StringDecoder.decode("PVCEx4")
        // Shifts only when the field is present; for example, time 1000 with offset 250 becomes
        // 1250.
        rawSegmentJson.get(timestampKey)?.let {
            rawSegmentJson.addProperty(timestampKey, it.asLong + offset)
        }

        rawSegmentJson.addProperty(StringDecoder.decode("PVCExs"), webViewId)

        return withRumContext(rawSegmentJson, sessionId, rumContext)
    }

    private fun withRumContext(record: JsonObject, browserViewId: String, rumContext: RumContext): JsonObject =
            JsonObject().apply {
                addProperty(StringDecoder.decode("PVCExW"), rumContext.sessionId)
                addProperty(StringDecoder.decode("PVCExQ"), rumContext.applicationId)
                addProperty(StringDecoder.decode("PVCExz"), browserViewId)
                // The records array holds exactly one element, the edited segment.
                add(StringDecoder.decode("PVCExq"), JsonArray().apply { add(record) })
            }

    companion object {
        @JvmField
        val TIMESTAMP_KEY = StringDecoder.decode("PVCExX")
        @JvmField
        val SESSION_ID_KEY = StringDecoder.decode("PVCExJ")
        @JvmField
        val APPLICATION_ID_KEY = StringDecoder.decode("PVCExg")
        @JvmField
        val VIEW_ID_KEY = StringDecoder.decode("PVCExl")
        @JvmField
        val RECORDS_KEY = StringDecoder.decode("PVCExG")
        @JvmField
        val EVENT_DATA_KEY = StringDecoder.decode("PVCExy")
        @JvmField
        val VIEW_KEY = StringDecoder.decode("PVCExN")
        @JvmField
        val ID_KEY = StringDecoder.decode("PVCExp")
        @JvmField
        val SESSION_ID_MISSING_MESSAGE = StringDecoder.decode("PVCEx0")
        @JvmField
        val EVENT_DATA_MISSING_MESSAGE = StringDecoder.decode("PVCEx6")
        @JvmField
        val WEBVIEW_ID_KEY = StringDecoder.decode("PVCExr")
    }
}
