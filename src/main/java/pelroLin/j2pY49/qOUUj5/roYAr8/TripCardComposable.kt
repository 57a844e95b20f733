package pelroLin.j2pY49.qOUUj5.roYAr8

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravavo.apollographql.fragment.ApiTripCard
import mVh9N2.wRzQp9.eyVU44
import unnamed.TripCard
import unnamed.toCardState

/**
 * Creates a [TripCardComposable] instance.
 * @param activity the instance of [HomeActivity].
 * @param card the trip card info [ApiTripCard].
 * @param context the context to be used.
 * @param index the index value of trip card.
 */
class TripCardComposable(
    private val index: Int,
    private val card: ApiTripCard,
    private val context: Context,
    private val activity: HomeActivity
) {

    /**
     * The [Composable] container holding a trip card.
     */
    @Composable
    fun TripCardContent() {
        // The test tag joins the decoded prefix with the index, so each card in a list gets a
        // distinct tag only when indices are unique.
        val modifier = Modifier
            .fillMaxWidth()
            .testTag(eyVU44.yOJqJ8("h6hH") + index)
        // A new click handler is built on each recomposition, and it captures this card and
        // activity.
        TripCard(
            modifier = modifier,
            state = card.toCardState(context),
            onClick =  TripCardActionHandler(activity, card)
        )
    }
}
