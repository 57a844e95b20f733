/*
 * Builds a WindowsOnDrawListener for a list of decor views. It combines dependencies fixed at
 * construction with the privacy settings passed on each call.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.datadog.android.sessionreplay.ImagePrivacy
import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.datadog.android.sessionreplay.internal.recorder.SnapshotProducer
import com.datadog.android.sessionreplay.internal.recorder.listener.WindowsOnDrawListener

/**
 * snapshotProducer and the optimization flag stay private, while the queue handler and sdkCore are
 * internal and readable elsewhere in the module.
 */
internal class WindowsOnDrawListenerProvider(
    private val snapshotProducer: SnapshotProducer,
    internal val recordedDataQueueHandler: RecordedDataQueueHandler,
    internal val sdkCore: SdkCore,
    private val dynamicOptimizationEnabled: Boolean,
) : OnDrawListenerProvider {
    override fun createOnDrawListener(
        decorViews: List<View>,
        textAndInputPrivacy: TextAndInputPrivacy,
        imagePrivacy: ImagePrivacy,
        touchPrivacyManager: TouchPrivacyManager,
    ): ViewTreeObserver.OnDrawListener {
        // Each call returns a new listener. The method-call sampling rate is always
        // SamplingRate.REDUCED.rate and cannot be set from outside.
        return WindowsOnDrawListener(
            decorViews = decorViews,
            recordedDataQueueHandler = recordedDataQueueHandler,
            snapshotProducer = snapshotProducer,
            textAndInputPrivacy = textAndInputPrivacy,
            imagePrivacy = imagePrivacy,
            sdkCore = sdkCore,
            dynamicOptimizationEnabled = dynamicOptimizationEnabled,
            touchPrivacyManager = touchPrivacyManager,
            methodCallSamplingRate = SamplingRate.REDUCED.rate,
        )
    }
}
