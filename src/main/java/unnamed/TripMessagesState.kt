package unnamed

import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.apollographql.fragment.ApiTripMessage

/** The trip's messages from the trip query, with the card to show when there are none. */
data class TripMessagesState(
    val messages: List<ApiTripMessage>,
    val emptyStateCard: ApiEmptyStateCard? = null,
)
