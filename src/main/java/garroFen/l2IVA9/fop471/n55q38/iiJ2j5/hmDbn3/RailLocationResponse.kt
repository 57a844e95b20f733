/*
 * Location lookup result for a query, where locations defaults to an empty list.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import com.travel.app.model.ApiModel

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : ApiModel
