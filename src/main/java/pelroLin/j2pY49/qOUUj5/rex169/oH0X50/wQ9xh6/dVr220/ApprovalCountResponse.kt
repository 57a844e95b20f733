/*
 * Maps the total_count field of a JSON response onto approvalCount, a single non-null Int.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class ApprovalCountResponse(
    @JsonProperty("total_count") val approvalCount: Int
) : ApiModel
