/*
 * Serializable request form of one rail journey leg: origin and destination ids, with optional
 * departure and arrival time strings.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

/**
 * Jackson writes property names in snake_case, so originId becomes origin_id and departureDateTime
 * becomes departure_date_time.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(val originId: String, val destinationId: String, val departureDateTime: String? = null, val arrivalDateTime: String? = null) : ApiModel
