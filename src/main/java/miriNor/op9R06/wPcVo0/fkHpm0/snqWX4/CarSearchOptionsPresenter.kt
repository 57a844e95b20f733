package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.CarSearchOptionsView

@InjectViewState
class CarSearchOptionsPresenter(private val options: CarSearchOptions) : BasePresenter<CarSearchOptionsView>() {

    fun onCostCenterSelected(selectedCostCenterPosition: Int) {
        // Throws if the position is outside the field list; the list is fetched again, so it must
        // match what was shown.
        options.selectedField = CarSearchFieldSource.fieldsOf(options)[selectedCostCenterPosition]
        viewState.finishWithResult(options)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val selectedField = options.selectedField
        val costFieldList = CarSearchFieldSource.fieldsOf(options)
        // Without a previous selection the first entry is selected
        val selectedIndex = if (selectedField != null) {
            // Falls back to the first entry when the earlier selection's id is no longer among
            // the fields.
            costFieldList.indexOfFirst { field -> field.id == selectedField.id }.takeIf { it >= 0 } ?: 0
        } else {
            // The first entry is also the one that leaves confirm disabled.
            0
        }
        val list = costFieldList.map { customDataField -> customDataField.label }
        viewState.showCostCenters(list, selectedIndex)
    }
}
