/*
 * Holds the options passed to the screen and shows the cost center labels with the current choice
 * preselected. On submit it stores the picked entry and returns the options to the view.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.CarSearchOptionsView

@InjectViewState
class CarSearchOptionsPresenter(private val searchOptions : CarSearchOptions) :
    BasePresenter<CarSearchOptionsView>() {

    fun selectCostCenter(selectedCostCenterPosition : Int) {
        // Mutates the same instance and then passes it back; the position must be within the list,
        // or indexing throws.
        searchOptions.selectedCostCenterOne =
            CostCenterList.of(searchOptions)[selectedCostCenterPosition]
        viewState.finishWithResult(searchOptions)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val selectedCostCenterOne = searchOptions.selectedCostCenterOne
        val costCenterList = CostCenterList.of(searchOptions)
        val selectedIntexOne = if (selectedCostCenterOne != null) {
            // Matches by id, not by object: an id found at index 3 gives 3, and a missing id gives
            // -1, which takeIf turns into 0.
            costCenterList.indexOfFirst { it.id == selectedCostCenterOne.id }.takeIf { it >= 0 } ?: 0
        } else 0
        viewState.showCostCenters(costCenterList.map { it.label }, selectedIntexOne)
    }
}
