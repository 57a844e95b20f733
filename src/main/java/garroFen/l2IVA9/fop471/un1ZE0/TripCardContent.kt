/*
 * Renders one trip card as a full-width TripCardView whose state is built from the card and
 * context, and whose clicks are handled by a TripCardActionHandler for the same card.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravavo.apollographql.fragment.ApiTripCard
import protection.strings.StringDecoder
import unnamed.BoxScope
import unnamed.TripCardState
import unnamed.TripCardView

class TripCardContent(
    private val index: Int,
    private val card: ApiTripCard,
    private val context: Context,
    private val activity: HomeActivity
) {
    @Composable
    fun Content(c: BoxScope) {
        TripCardView(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(StringDecoder.decode("h7hC") + index),
            tripCardState = TripCardState.fromCard(card, context),
            onClickCallback = TripCardActionHandler(activity, card)
        )
    }
}
