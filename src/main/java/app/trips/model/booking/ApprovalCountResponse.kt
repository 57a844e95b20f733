/*
 * Maps the JSON total_count field onto approvalCount, a count of approvals.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.RailModel

data class ApprovalCountResponse(
    @JsonProperty("total_count") val approvalCount: Int
) : RailModel
