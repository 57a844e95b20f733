/*
 * Draws one trip card as a list item. invoke forwards to Content, which maps the card to a UI
 * model using the given context. It then draws the card full width, tagged with its index, and
 * routes clicks to the activity's card action handler. Trace events bracket the drawing while
 * tracing is active.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravavo.apollographql.fragment.ApiTripCard
import core.strings.StringDecoder
import kotlin.jvm.internal.Lambda
import unnamed.ItemScope
import unnamed.ModelStability
import unnamed.NestedModelStability
import unnamed.TripCardComponent
import unnamed.toTripCardUiModel

/**
 * The arity of 3 matches the item scope, composer and change-flag parameters that invoke receives.
 */
class TripCardComposable(
    private val index: Int,
    private val card: ApiTripCard,
    private val context: Context,
    private val activity: HomeActivity
) : Lambda<Unit>(3),
    Function3<ItemScope, Composer?, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun Content(scope: ItemScope, composer: Composer?, `$changed`: Int) {
        // The body runs unless the masked flags equal exactly 0x10 and the composer is skipping.
        // For example, 0x10 with skipping true jumps to the group end, while 0x11 masks to 0x11,
        // which xors to 0x01 and always redraws.
        if (`$changed` and 0x51 xor 0x10 != 0 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(977667667, `$changed`, -1, StringDecoder.decode("B7t"))
            }
            // The test tag is a decoded prefix followed by the index, so item 3 gets that prefix
            // plus "3". The stability flags are shifted left by 3 before being passed with the
            // composer.
            TripCardComponent.TripCard(
                Modifier.fillMaxWidth().testTag(
                    StringBuilder(StringDecoder.decode("B72"))
                        .append(index)
                        .toString()
                ),
                card.toTripCardUiModel(context),
                {
                    // A null card action yields a null link action, which is passed straight to
                    // handleLinkAction.
                    HomeActivity.cardActionHandler(activity).handleLinkAction(card.cardAction?.apiLinkAction)
                },
                null,
                composer,
                (ModelStability.STABLE or NestedModelStability.STABLE) shl 3,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * This is the item builder's entry point, and all of the work happens in Content.
     */
    override fun invoke(scope: ItemScope, composer: Composer?, `$changed`: Int) {
        Content(scope, composer, `$changed`)
    }
}
