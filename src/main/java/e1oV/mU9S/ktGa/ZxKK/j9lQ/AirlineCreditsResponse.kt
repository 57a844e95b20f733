/*
 * Maps the JSON list under user_tickets to airline credits, with an empty list as the constructor
 * default.
 */
package e1oV.mU9S.ktGa.ZxKK.j9lQ

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.api.models.ApiModel
import formatters.TextFormatter
import util.text.StringLookup

data class AirlineCreditsResponse(

    @JsonProperty("user_tickets")
    val airlineCredits: List<AirlineCredit> = emptyList()

) : ApiModel {

    /**
     * Formats the whole list between two lookup fragments.
     */
    override fun toString(): String =

        TextFormatter.format(
            StringLookup.lookup("42112"),
            airlineCredits,
            StringLookup.lookup("42113")
        )
}
