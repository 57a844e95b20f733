/*
 * Location suggestions for a query string. The list defaults to empty when no list is given.
 */
package com.dravavo.app.rail.model.response

import core.base.data.model.ResponseModel

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : ResponseModel
