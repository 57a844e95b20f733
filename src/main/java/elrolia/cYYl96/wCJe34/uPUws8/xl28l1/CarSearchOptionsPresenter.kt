/*
 * Turns CarSearchOptions into spinner labels and a preselected index, then writes the chosen entry
 * into the same options object and returns it to the view.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.InjectViewState
import com.travel.app.presenter.BasePresenter
import unnamed.CarSearchOptionsView

@InjectViewState
class CarSearchOptionsPresenter(private val options: CarSearchOptions) : BasePresenter<CarSearchOptionsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val currentCostCenter = options.selectedCostCenterOne
        val costCenters = options.costCenterOneList
        // Without a current selection the first entry is preselected
        val selectedItemIndex = currentCostCenter?.let { current ->
            costCenters.indexOfFirst { costCenter -> costCenter.id == current.id }.takeIf { it >= 0 }
        } ?: 0

        viewState.showCostCenters(costCenters.map { costCenter -> costCenter.label }, selectedItemIndex)
    }

    fun selectCostCenter(position: Int) {
        options.selectedCostCenterOne = options.costCenterOneList[position]
        viewState.returnSearchOptions(options)
    }
}
