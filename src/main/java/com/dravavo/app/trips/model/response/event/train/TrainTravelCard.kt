/*
 * Holds a train travel card's type and zone from JSON; either may be null.
 */
package com.dravavo.app.trips.model.response.event.train

import com.fasterxml.jackson.annotation.JsonProperty

import core.data.model.response.ResponseModel

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?
) : ResponseModel
