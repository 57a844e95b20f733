/*
 * Maps the nullable JSON fields type and zone onto an ApiModel.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.zIrC

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.api.ApiModel

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?
): ApiModel
