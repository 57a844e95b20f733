/*
 * Helpers for CarSearchOptions in which the placeholder SELECT_COST_CENTER counts as no selection
 * and always heads the choice list.
 */
package app.car.presenters

import com.dravavo.app.user.model.CustomDataField

fun CarSearchOptions.hasSelectedCostCenter(): Boolean {
    return this.selectedCostCenter != null && this.selectedCostCenter != CarSearchOptions.SELECT_COST_CENTER
}

fun CarSearchOptions.costCenterChoices(): MutableList<CustomDataField> {
    val choices = arrayListOf(CarSearchOptions.SELECT_COST_CENTER)
    choices.addAll(costCenters)
    return choices
}
