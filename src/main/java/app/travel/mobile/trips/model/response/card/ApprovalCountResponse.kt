/*
 * Carries the approval total read from the JSON field total_count as a card.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.mobile.model.CardContract

data class ApprovalCountResponse(@JsonProperty("total_count") val approvalCount: Int) : CardContract
