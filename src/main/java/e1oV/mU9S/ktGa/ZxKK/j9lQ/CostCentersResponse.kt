/*
 * Pairs the chosen cost center with the ones on offer. Both are CustomDataField entries that
 * Jackson binds from JSON.
 */
package e1oV.mU9S.ktGa.ZxKK.j9lQ

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.api.models.ApiModel
import util.text.StringLookup

data class CostCentersResponse(

    @JsonProperty("selected_cost_center")
    val selectedCostCenter: CustomDataField?,
    @JsonProperty("available_cost_centers")
    val availableCostCenters: List<CustomDataField> = emptyList()

) : ApiModel {

    /**
     * Joins both fields between lookup fragments 42525 to 42527. A null selection appends the text
     * "null", and the list appends through its own toString().
     */
    override fun toString(): String =

        StringBuilder(
            StringLookup.lookup("42525")
        )

            .append(selectedCostCenter)
            .append(
                StringLookup.lookup("42526")
            )
            .append(availableCostCenters)
            .append(
                StringLookup.lookup("42527")
            )

            .toString()
}
