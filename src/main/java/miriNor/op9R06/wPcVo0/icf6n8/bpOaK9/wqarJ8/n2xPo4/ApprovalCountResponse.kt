/*
 * Carries the approval count read from the "total_count" key, with no default.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class ApprovalCountResponse(
        @JsonProperty("total_count")
        val approvalCount: Int
) : ApiModel
