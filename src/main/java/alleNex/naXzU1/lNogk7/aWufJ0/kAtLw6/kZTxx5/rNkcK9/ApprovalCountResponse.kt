/*
 * Jackson binds the JSON field total_count to approvalCount through the constructor parameter.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.core.model.ApiModel

data class ApprovalCountResponse(
        @param:JsonProperty("total_count") val approvalCount: Int
) : ApiModel
