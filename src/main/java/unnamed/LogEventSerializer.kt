/*
 * Turns an AnalyticsEvent into a JSON string by sanitizing a copy and then calling toJson on it.
 * Tags are split, constrained and rejoined. Top-level attributes are constrained and blank keys
 * are dropped. User and account attributes are constrained with decoded key arguments, then passed
 * through AttributeSanitizer. The companion holds two decoded field names.
 */
package unnamed

import util.crypto.StringDecoder

/**
 * This class helps in sanitizing the [AnalyticsEvent] model & serializes it
 * into a JSON string representation.
 */
internal class LogEventSerializer internal constructor(
    private val internalLogger: InternalLogger,
    private val dataConstraints: DataConstraints = DefaultDataConstraints(internalLogger)
) : Serializer<AnalyticsEvent> {

    /**
     * Returns a copy; a null usr or account stays null, and the input event is not changed.
     */
    fun sanitize(log: AnalyticsEvent): AnalyticsEvent {
        val tags = dataConstraints
            .constrain(log.ddtags.split(StringDecoder.decode("PVCecR")))
            .joinToString(StringDecoder.decode("PVCec8"))
        // Blank keys are filtered out after the constraint step, so they never reach
        // additionalProperties.
        val attributes = dataConstraints.constrainMap(log.attributes)
            .filterKeys { !it.isBlank() }

        return log.copy(
            usr = log.usr?.copy(
                attributes = dataConstraints.constrainMap(
                    log.usr!!.attributes,
                    StringDecoder.decode("PVCece"),
                    StringDecoder.decode("PVCecn")
                ).let { AttributeSanitizer.sanitizeAttributes(it, internalLogger) }.toMutableMap()
            ),
            account = log.account?.copy(
                attributes = dataConstraints.constrainMap(
                    log.account!!.attributes,
                    StringDecoder.decode("PVCecS"),
                    StringDecoder.decode("PVCecE")
                ).let { AttributeSanitizer.sanitizeAttributes(it, internalLogger) }.toMutableMap()
            ),
            ddtags = tags,
            additionalProperties = attributes
                .let { AttributeSanitizer.sanitizeAttributes(it, internalLogger) }
                .toMutableMap()
        )
    }

    /**
     * Every call sanitizes first, so the JSON reflects the constrained tags and attributes.
     */
    override fun serialize(model: AnalyticsEvent): String {
        val sanitizedLog = sanitize(model)
        return sanitizedLog.toJson().toString()
    }

    companion object {
        @JvmField
        internal val TAG_FIELD_NAME: String = StringDecoder.decode("PVCecB")

        @JvmField
        internal val MESSAGE_FIELD_NAME: String = StringDecoder.decode("PVCeck")
    }
}
