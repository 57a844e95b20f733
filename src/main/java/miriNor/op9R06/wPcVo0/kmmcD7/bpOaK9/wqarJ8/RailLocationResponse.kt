/*
 * Pairs a location search query with its suggestions, which default to none.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.travel.app.model.ApiModel

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList(),
) : ApiModel
