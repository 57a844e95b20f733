/*
 * Wraps the single total_count number from a JSON response as approvalCount.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder

import app.model.ApiModel

data class ApprovalCountResponse(
    @param:JsonProperty("total_count") val approvalCount: Int
) : ApiModel {

    override fun toString(): String {
        // Renders the count between two decoded text pieces.
        return StringDecoder.decode("PVSP9") +
                approvalCount +
                StringDecoder.decode("PVSPx")
    }
}
