/*
 * Pairs a location query with its suggestions, which default to empty.
 */
package com.travel.app.rail.model.response

import com.travel.app.model.ApiModel

data class RailLocationResponse(val query: String, val locations: List<RailLocationSuggestion> = emptyList()) : ApiModel
