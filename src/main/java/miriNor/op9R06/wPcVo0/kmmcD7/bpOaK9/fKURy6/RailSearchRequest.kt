/*
 * The body sent for a rail search: the travelers, plus journeys already converted to their request
 * form.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

/**
 * Keys come out in snake_case, which matters once property names have two words.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(val travelers: List<Traveler>, val journeys: List<RailSearchJourneyRequest>) : ApiModel
