package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

/**
 * A traveller of a rail search: the number of travellers that share these cards and cost centres,
 * whether they are the main traveller, their discount cards and their custom data fields.
 */
data class Traveler2(
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("main_traveler")
    val mainTraveler: Boolean,
    @JsonProperty("subscription_cards")
    val subscriptionCards: List<SubscriptionCardParams>,
    @JsonProperty("cost_centers")
    val costCenters: List<RailCustomDataField>
) : ApiModel
