/*
 * Pairs a search query with its rail location suggestions, which default to an empty list.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.travel.app.model.JsonModel

data class RailLocationResponse(
        val query: String,
        val locations: List<RailLocationSuggestion> = emptyList()
) : JsonModel
