/*
 * Jackson-mapped response exposing the JSON "total_count" number as an integer approval count.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class ApprovalCountResponse(
    @JsonProperty("total_count")
    val approvalCount: Int
) : ApiModel
