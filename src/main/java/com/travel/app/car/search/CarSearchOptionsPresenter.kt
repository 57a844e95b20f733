/*
 * Turns the options' cost centers into spinner labels with a preselected index, and writes back
 * the entry the user picked by position.
 */
package com.travel.app.car.search

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.CarSearchOptionsView

@InjectViewState
class CarSearchOptionsPresenter(val carSearchOptions: CarSearchOptions) : BasePresenter<CarSearchOptionsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val selectedCostCenter = carSearchOptions.selectedCostCenterOne
        val costCenterList = CostCenterSource.getCostCenters(carSearchOptions)
        // Without a selected cost center the first entry is shown
        var selectedPosition = 0
        if (selectedCostCenter != null) {
            // indexOfFirst returns -1 when no entry has the selected id, and coerceAtLeast turns
            // that into 0.
            selectedPosition = costCenterList.indexOfFirst { selectedCostCenter.id == it.id }.coerceAtLeast(0)
        }
        viewState.showCostCenters(costCenterList.map { it.label }, selectedPosition)
    }

    fun selectCostCenter(selectedCostCenterPosition: Int) {
        // The list is fetched again rather than kept, so it must come back in the order that was
        // shown; an out-of-range position throws.
        val costCenterList = CostCenterSource.getCostCenters(carSearchOptions)
        carSearchOptions.selectedCostCenterOne = costCenterList[selectedCostCenterPosition]
        viewState.returnSearchOptions(carSearchOptions)
    }

}
