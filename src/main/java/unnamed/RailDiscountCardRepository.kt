/*
 * Process-wide holder for the card passed between the card screens, plus the profile-cards load
 * that those screens share.
 */
package unnamed

import app.rail.model.response.RailSubscriptionCard
import app.rail.model.response.SubscriptionCardList
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/** The discount card that the card screens hand on: the one chosen in a list, which the details screen edits. */
object RailDiscountCardRepository {
    /**
     * Written by the list, details and selection screens; it starts null and is never cleared
     * here.
     */
    var card: RailSubscriptionCard? = null

    private const val PROFILE_SCOPE = "profile"

    /** The rail back end's card types with the user's saved cards; null when the call fails. */
    suspend fun loadProfileCards(): Response<SubscriptionCardList>? = withContext(Dispatchers.IO) {
        runCatching {
            // Runs on the IO dispatcher and blocks for the Rx stream's first item; an error or an
            // empty stream throws, and that is caught as null.
            DravavoApplication.getComponent().railService.getRailSubscriptionCards(PROFILE_SCOPE).blockingFirst()
        }.getOrNull()
    }
}
