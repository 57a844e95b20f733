package unnamed

import pO6qW1.n2Q3F1.xDj3n4

/**
 * Exposes internal SDK operations: sending events to the SDK log feature and updating the SDK version.
 */
@InternalApi
class SdkLogHolder(private val sdkCore: SdkCoreApi) {

    /**
     * Logger that sends events to the SDK log feature.
     */
    val logger: Logger2 = Logger2(sdkCore)

    /**
     * This class writes logs to the SDK log feature
     */
    class Logger2(private val sdkCore: SdkCoreApi) {

        // Custom getter runs on every access, so the feature is looked up afresh each time a log
        // is sent rather than cached.
        private val logFeature: Feature2?
            get() {
                // always grab logFeature from current sdk
                val core = sdkCore as? SdkCore
                // Yields null when the core is not an SdkCore or the feature is not registered.
                return core?.getFeature(xDj3n4.tt2kM4("PVCePU"))
            }

        /**
         * Sends a message event to the log feature.
         */
        fun logMessage(message: String) {
            // When no log feature is available the event is built but dropped without error.
            SdkEvent.LogEvent.Message(message, null, 0)
                .also { event -> logFeature?.sendEvent(event) }
        }

        /**
         * Sends a detailed event with the given stack and kind to the log feature.
         */
        fun logWithStack(message: String, stack: String?, kind: String?) {
            // Stack and kind are passed through as given; either may be null.
            SdkEvent.LogEvent.Detailed(message = message, stack = stack, kind = kind)
                .also { event -> logFeature?.sendEvent(event) }
        }

        /**
         * Sends a detailed event with the given throwable to the log feature.
         */
        fun logException(message: String, throwable: Throwable? = null) {
            SdkEvent.LogEvent.Detailed(message = message, throwable = throwable)
                .also { event -> logFeature?.sendEvent(event) }
        }
    }

    /**
     * Updates SDK version in SDK config.
     *
     * @param version string version of SDK.
     */
    fun updateSdkVersion(version: String) {
        (sdkCore as? InternalSdkCore)?.getConfig()
            ?.versionInfo?.updateVersion(version)
    }

    /**
     * Helper for callers who need internal settings applied without building the configuration
     * themselves.
     */
    companion object {

        /**
         * Applies the internal settings to the given [builder] and returns it.
         */
        fun configure(builder: SdkConfiguration.ConfigBuilder): SdkConfiguration.ConfigBuilder {
            // Mutates the builder in place; the same instance is returned for chaining.
            builder.applyInternalSettings()
            return builder
        }
    }
}
