/*
 * Maps the JSON field "id" of a service reply onto sessionId, which has no default.
 */
package com.dravavo.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import common.network.model.base.ResponseModel

data class BermudaServiceResponse(
    @JsonProperty("id")
    val sessionId: String
) : ResponseModel
