/*
 * Pairs a query string with its location suggestions, defaulting to none.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : ApiModel
