/*
 * Reads the total_count JSON field into a non-null Int approval count.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class ApprovalCountResponse(@JsonProperty("total_count") val approvalCount: Int) : ApiModel
