/*
 * Commands for the cost centre options screen: the list with its selected position is kept for a
 * re-attached view, and the chosen options are returned once.
 */
package unnamed

import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchOptions
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The car search's options screen (the cost centres), as CarSearchOptionsPresenter drives it. */
interface CarSearchOptionsView : MvpView {
    @AddToEndSingle
    fun showCostCenters(costCenterList: List<String>, selectedIndex: Int)

    @OneExecution
    fun returnSearchOptions(carSearchOptions: CarSearchOptions)
}
