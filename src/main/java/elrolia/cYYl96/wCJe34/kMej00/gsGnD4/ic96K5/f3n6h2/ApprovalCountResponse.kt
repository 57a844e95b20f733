/*
 * Carries one count, read from the JSON field total_count and exposed as approvalCount.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.JsonModel

data class ApprovalCountResponse(
    @param:JsonProperty("total_count") val approvalCount: Int
) : JsonModel
