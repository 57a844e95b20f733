/*
 * Returns a tracker for an SDK core. A cached tracker is returned first. A core that is not an
 * ExtensibleSdkCore gets a NoOpTracker. Any other core gets a CoreTracker. Before building it, the
 * code reads the event config from a named feature and logs one error for the first missing piece.
 * Logging never stops construction.
 */
package unnamed

import strings.crypto.StringDecoder
import unnamed.DiagnosticLog.Category
import unnamed.DiagnosticLog.Level

object TrackerFactory {
    @JvmStatic
    fun createTracker(sdkCore: SdkCore = SdkCoreProvider.getInstance()): Tracker {
        // The cache is checked before the core, so once it is set the sdkCore argument has no
        // effect.
        TrackerCache.tracker?.let { return it }

        if (sdkCore !is ExtensibleSdkCore) {
            return NoOpTracker()
        }

        val diagnosticLog = sdkCore.diagnosticLog()

        // Tracker config
        val feature = sdkCore.getFeature(StringDecoder.decode("PVCYrH"))?.value()
        val featureValue = feature as? ConfigFeatureValue
        val configValue = featureValue?.config()
        val config = (configValue as? ConfigFeatureData)?.eventConfig

        // The else-if chain logs at most one error, checked in this order: feature, feature value
        // type, config data type, then session id. For example, a feature whose value is not a
        // ConfigFeatureValue logs only the INTERNAL message.
        if (feature == null) {
            diagnosticLog.log(
                level = Level.ERROR,
                category = Category.USER,
                message = FeatureMissingMessage
            )
        } else if (featureValue == null) {
            diagnosticLog.log(
                level = Level.ERROR,
                category = Category.INTERNAL,
                message = ConfigMissingMessage
            )
        } else if (config == null) {
            // The message names the class returned by a second call to config() that failed the
            // ConfigFeatureData cast. It is computed only when the lambda runs.
            diagnosticLog.log(
                level = Level.ERROR,
                category = Category.USER,
                message = { LogTags.describeClass(featureValue.config()::class.java) }
            )
        } else if (sdkCore.getSessionId().isEmpty()) {
            diagnosticLog.log(
                level = Level.ERROR,
                category = Category.USER,
                message = EmptyIdMessage
            )
        }

        // This is reached after any of the logged errors: an empty session id is still passed on,
        // and a null config becomes DefaultTrackerConfig.
        return sdkCore.getSessionId().let { sessionId ->
            CoreTracker(
                sdkCore,
                sessionId,
                TrackerSetup.Builder(sdkCore.diagnosticLog()).apply {
                    this.config = config ?: DefaultTrackerConfig()
                }
            )
        }
    }

    // region Error messages
    private object FeatureMissingMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("PVCR65")
        }
    }

    private object ConfigMissingMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("PVCdOX")
        }
    }

    private object EmptyIdMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("PVCufa")
        }
    }
    // endregion

    // region LogTag
    object LogTags {
        val PREFIX = StringDecoder.decode("PVC9xM")
        val SEPARATOR = StringDecoder.decode("PVC9xw")
        val SUFFIX = StringDecoder.decode("PVC9xb")

        fun describeClass(clazz: Class<*>?): String {
            // canonicalName is null for a null class and for classes without a canonical name, so
            // join may receive null between the two decoded strings.
            val className = clazz?.canonicalName
            return LogFormatter.join(StringDecoder.decode("PVC9xX"), className, StringDecoder.decode("PVC9xJ"))
        }
    }
    // endregion
}
