/*
 * Declares the commands a traveller message detail screen takes from its Moxy presenter; for most
 * of them, the latest call is replayed to a re-attached view.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TravelerMessageDetailsView : MvpView {
    fun showSubject(title: String)

    /**
     * Both date commands share the tag date, so only whichever ran last is replayed. The two
     * header commands share the tag header in the same way.
     */
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "date")
    fun showCreatedDate(date: String)

    @StateStrategyType(AddToEndSingleStrategy::class, tag = "date")
    fun showModifiedDate(date: String)

    fun showFormattedTextContent(summary: String)
    fun showMoreInformationAction()

    @StateStrategyType(AddToEndSingleStrategy::class, tag = "header")
    fun showSingleTravelerHeaderWithoutCompany()

    @StateStrategyType(AddToEndSingleStrategy::class, tag = "header")
    fun showSingleTravelerHeaderWithCompany(companyName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onActionButtonClicked()
}
