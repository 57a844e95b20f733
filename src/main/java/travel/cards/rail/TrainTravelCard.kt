/*
 * Holds a rail card's type and zone as mapped from JSON; either may be null.
 */
package travel.cards.rail

import app.travel.client.api.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class TrainTravelCard(
    /**
     * Card type
     */
    @JsonProperty("type")
    val type: String?,

    /**
     * Card zone
     */
    @JsonProperty("zone")
    val zone: String?,
): ApiModel
