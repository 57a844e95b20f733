/*
 * Supplies the body of one trip card as a three-argument composable function (item scope,
 * composer, change flags), so it can be passed where such an item body is expected. It maps the
 * API card to a UI model with the context, builds the modifier id from a decoded prefix plus the
 * index, and sends clicks to the activity's view model link handler.
 */
package alleNex.naXzU1.lNogk7.eqH281

import android.content.Context
import androidx.compose.foundation.layout.B
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.e
import app.strings.StringDecoder
import com.dravavo.apollographql.fragment.ApiTripCard
import unnamed.ItemScope
import unnamed.TripCardComponents
import unnamed.TripCardContent
import unnamed.TripCardModel
import unnamed.TripCardUiMapper

class TripCardComposable(private val index:Int,
                         private val card:ApiTripCard,
                         private val context: Context,
                         private val activity: HomeActivity
) :
    Function3<ItemScope, Composer?, Int, Unit> {
    @ComposableTarget(applier="androidx.compose.ui.UiComposable")
    @Composable
    override operator fun invoke(`$this$item`: ItemScope, `$composer`: Composer?, `$changed`: Int) {
        // Skip recomposition only when no input changed and the composer allows skipping
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                // Each trace start here is followed by the end call below after the card is
                // emitted.
                traceEventStart(1075252796, `$changed`, -1, StringDecoder.decode("PgP1"))
            }
            TripCardComponents.TripCard(androidx.compose.ui.platform.e
                .a(B.f(e.m4, 0.0f, 1, null), StringDecoder.decode("PgPM") + index), TripCardUiMapper.toUiModel(card, context), {
                // A card without a cardAction passes null to handleLinkAction.
                activity.getViewModel().handleLinkAction(card.cardAction?.apiLinkAction)
            }, null, `$composer`, (TripCardModel.stable or TripCardContent.stable) shl 3, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A null composer throws here, just as in the check above.
            `$composer`!!.skipToGroupEnd()
        }
    }
}
