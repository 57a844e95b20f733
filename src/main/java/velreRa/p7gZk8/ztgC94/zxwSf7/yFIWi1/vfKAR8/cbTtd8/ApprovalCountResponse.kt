/*
 * Wraps the JSON "total_count" integer as the approval count.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class ApprovalCountResponse(@JsonProperty("total_count") val approvalCount: Int) : ApiModel
