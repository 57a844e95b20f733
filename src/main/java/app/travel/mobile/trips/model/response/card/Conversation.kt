/*
 * Holds an optional HTTP method and URL for a card, both defaulting to null.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.mobile.model.CardContract

data class Conversation(
	@JsonProperty(value = "method") val method: String? = null,
	@JsonProperty(value = "url") val url: String? = null
) : CardContract
