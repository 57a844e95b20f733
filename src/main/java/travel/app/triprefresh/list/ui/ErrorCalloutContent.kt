/*
 * Shows an error callout whose message is the trip error string formatted with text. Its try-again
 * button records a tracking event and then calls onRetry. invoke forwards to ErrorCallout, so an
 * instance can be passed where a lambda over AnimatedVisibilityScope, Composer and Int is
 * expected.
 */
package travel.app.triprefresh.list.ui

import com.dravavo.app.R

import obfuscation.strings.StringDecoder

import unnamed.AnimatedVisibilityScope
import unnamed.CalloutData
import unnamed.CalloutType
import unnamed.CalloutView
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.StringResources_androidKt

class ErrorCalloutContent(
	val text: String,
	val activity: TripRefreshListActivity,
	val onRetry: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
	fun ErrorCallout(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
		if (ComposerKt.c0()) {
			ComposerKt.p0(
				838164032,
				changed,
				-1,
				StringDecoder.decode("3Dqgy"),
			)
		}
		val message = StringResources_androidKt.e(
			R.string.trip_error_callout_text,
			arrayOf<Any>(
				text,
			),
			composer,
			70,
		)
		val calloutType = CalloutType.ERROR
		val buttonText = StringResources_androidKt.d(
			R.string.try_again,
			composer,
			6,
		)
		val data = CalloutData(
			message,
			null,
			buttonText,
			{
				// The tracking call finishes before onRetry starts, so the event is recorded on
				// every tap even if the retry itself then fails.
				activity.getTracker().trackEvent(
					StringDecoder.decode("3Dq3d"),
				)
				onRetry()
			},
			null,
			null,
			calloutType,
			50,
			null,
		)
		CalloutView.render(
			null,
			data,
			composer,
			0,
			1,
		)
		if (ComposerKt.c0()) {
			ComposerKt.o0()
		}
	}

	override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
		ErrorCallout(scope, composer, changed)
	}
}
