/*
 * Wraps the list of airline credits read from the JSON key user_tickets, which defaults to empty.
 */
package com.dravavo.app.user.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class AirlineCreditsResponse(

    @JsonProperty("user_tickets")
    val airlineCredits: List<AirlineCredit> = emptyList()
) : ApiModel
