package com.dravavo.app.user.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

/**
 * Data class for holding services response mapped to POJO.
 *
 * @param selectedCostCenter A [CustomDataField] representing the currently selected cost center for the user.
 * @param availableCostCenters A [List] with all values available for the [CustomDataField].
 */
data class CostCentersResponse(
    @JsonProperty("selected_cost_center")
    val selectedCostCenter: CustomDataField?,
    @JsonProperty("available_cost_centers")
    val availableCostCenters: List<CustomDataField> = emptyList()
) : ApiModel
