/*
 * Holds an approval count read from the JSON field total_count.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

/**
 * The JSON name total_count differs from the Kotlin property name.
 */
data class ApprovalCountResponse(
        @JsonProperty(value = "total_count")
        val approvalCount: Int
) : ApiModel
