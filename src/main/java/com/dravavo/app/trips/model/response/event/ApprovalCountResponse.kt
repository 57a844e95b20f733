/*
 * Maps the JSON field total_count onto approvalCount, so the Kotlin name differs from the wire
 * name.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import common.data.model.response.ResponseModel

data class ApprovalCountResponse(
    @JsonProperty("total_count")
    val approvalCount: Int,
) : ResponseModel
