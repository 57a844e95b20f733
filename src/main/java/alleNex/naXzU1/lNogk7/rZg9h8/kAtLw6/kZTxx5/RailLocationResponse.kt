/*
 * Pairs a search query with its matching location suggestions, which default to empty.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.travel.app.model.ApiModel
import unnamed.StabilityMarker

@StabilityMarker(parameters = 0)
data class RailLocationResponse(

    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()

) : ApiModel
