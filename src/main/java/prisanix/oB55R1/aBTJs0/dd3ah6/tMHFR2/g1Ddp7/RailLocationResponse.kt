/*
 * Pairs a query string with its location suggestions; the list defaults to empty.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.dravavo.app.model.RailModel

public data class RailLocationResponse(
    public val query: String,
    public val locations: List<RailLocationSuggestion> = emptyList(),
) : RailModel
