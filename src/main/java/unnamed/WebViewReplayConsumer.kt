/*
 * Writes web view events through a feature's batch writer when the current RUM session allows it.
 * handleEvent looks up a feature scope and opens a write context. Inside it, the event is written
 * only if a RUM context exists, its session state matches a decoded value and a Boolean flag in
 * the features context is true. Writing maps the event first, then passes it to dataWriter with
 * EventType.DEFAULT. Four known exception types from the mapper are logged as errors to user and
 * telemetry, and the event is then dropped.
 */
package unnamed

import protection.strings.StringDecoder

internal class WebViewReplayConsumer(
    private val sdkCore: SdkCore,
    val dataWriter: DataWriter<WebViewEvent>,
    private val contextProvider: RumContextProvider,
    val webViewReplayEventMapper: WebViewReplayEventMapper
) : WebViewEventConsumer<WebViewEvent> {
    override fun handleEvent(event: WebViewEvent) {
        // If no feature is registered under this name, featureScope is null and the event is not
        // written.
        val featureScope = sdkCore.getFeature(StringDecoder.decode("PVC9M7"))
        val payloadTypesIncluded = setOf(StringDecoder.decode("PVC9Mv"), StringDecoder.decode("PVC9MC"))

        featureScope?.withWriteContext(payloadTypesIncluded) { datadogContext, eventBatchWriter ->
            val feature =
                contextProvider.getRumContext(datadogContext)
            // A missing entry or a non-Boolean value counts as false, which blocks writing.
            val supported = datadogContext.featuresContext[StringDecoder.decode("PVCUxQ")]
                ?.get(StringDecoder.decode("PVCUxz")) as? Boolean ?: false
            // Events are only written for a matching session state and when the feature flag is set
            if (feature != null && feature.sessionState == StringDecoder.decode("PVCUxq") && supported) {
                // Mapping happens inside the writer callback, and a null mapped result writes
                // nothing to the stream.
                eventBatchWriter.invoke { byteArrayOutputStream ->
                    mapEventInternal(event, datadogContext, feature)?.let { mappedEvent ->
                        dataWriter.write(byteArrayOutputStream, mappedEvent, EventType.DEFAULT)
                    }
                }
            }
        }
    }

    /**
     * Only these four exception types are caught; any other exception from the mapper propagates
     * to handleEvent's caller.
     */
    private fun mapEventInternal(event: WebViewEvent, datadogContext: SessionScope, rumContext: RumContext): WebViewEvent? {
        try {
            return webViewReplayEventMapper.mapEvent(event, rumContext, datadogContext)
        } catch (e: ClassCastException) {
            sdkCore.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY,
                ),
                { StringDecoder.decode("PVCPDw") },
                e
            )
        } catch (e: NumberFormatException) {
            sdkCore.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY,
                ),
                { StringDecoder.decode("PVCktl") },
                e
            )
        } catch (e: IllegalStateException) {
            sdkCore.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY,
                ),
                { StringDecoder.decode("PVCxbA") },
                e
            )
        } catch (e: UnsupportedOperationException) {
            sdkCore.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY,
                ),
                { StringDecoder.decode("PVC1Db") },
                e
            )
        }
        // Reached only after one of the caught exceptions has been logged.
        return null
    }

    companion object {
        /**
         * JvmField exposes these as static fields on the class for Java callers, without getters.
         */
        @JvmField
        val TAG_PRIMARY: String = StringDecoder.decode("PVC9Mi")
        @JvmField
        val TAG_SECONDARY: String = StringDecoder.decode("PVC9MZ")
        @JvmField
        val TAG_TERTIARY: String = StringDecoder.decode("PVC9MK")
        @JvmField
        val TAG_QUATERNARY: String = StringDecoder.decode("PVC9M4")
        val supportedFeatures: Set<String> = setOf(StringDecoder.decode("PVC9Ms"))
    }
}
