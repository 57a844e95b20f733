/*
 * Shows an offline callout whose description formats the given text into the offline string
 * resource, with the same try-again action label as the error callout. Tapping it first logs an
 * analytics click under its own event name and then calls onRetry.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import com.dravavo.app.R
import unnamed.CalloutKt
import unnamed.CalloutModel
import unnamed.CalloutScope
import unnamed.CalloutType
import unnamed.Composable
import unnamed.Composer
import unnamed.ComposerTracing
import unnamed.StringResources
import util.strings.StringDecoder

/**
 * Composable lambda for rendering offline callout.
 */
class OfflineCalloutContent(
    private val text: String,
    private val activity: TripRefreshListActivity,
    private val onRetry: () -> Unit
) : Function3<CalloutScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(calloutScope: CalloutScope, composer: Composer?, `$changed`: Int) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1787584990, `$changed`, -1, StringDecoder.decode("1h20"))
        }
        // Only the string resource, the event name and CalloutType.OFFLINE differ from the error
        // callout; calloutScope is not read.
        CalloutKt.Callout(
            content = CalloutModel(
                description = StringResources.formattedString(R.string.trip_offline_callout_text, arrayOf<Any>(text), composer, 70),
                actionText = StringResources.string(R.string.try_again, composer, 6),
                onActionClick = {
                    activity.analytics().trackClick(StringDecoder.decode("1h21i"))
                    onRetry()
                },
                calloutTypeVariant = CalloutType.OFFLINE
            ),
            composer = composer,
            `$changed` = 0
        )
        // Ends the trace section started above when tracing is in progress.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    }
}
