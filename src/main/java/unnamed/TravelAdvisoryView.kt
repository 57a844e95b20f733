/*
 * Declares the commands a travel advisory screen takes from its Moxy presenter. By default only
 * the latest call of each command is replayed to a re-attached view, so a recreated screen gets
 * its texts back without a reload. loadAdvisory and openUrl run once and are never replayed.
 */
package unnamed

import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink
import elrolia.cYYl96.wCJe34.dT5c88.TravelAdvisoryLink
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The details of one travel advisory. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TravelAdvisoryView : MvpView {
    fun showTitle(title: String)
    fun showDescription(description: String)
    fun showAdditionalInfo(additionalInfo: String)
    fun showIncludedLocations(includedLocations: String)
    fun showDisclaimer(disclaimer: String)
    fun showUpdatedDate(date: String)

    /**
     * AddToEndStrategy keeps every call, so a re-attached view gets each list shown so far, in the
     * order sent.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showLinks(links: List<TravelAdvisoryLink>)

    @StateStrategyType(AddToEndStrategy::class)
    fun showActionButtons(links: List<TravelAdvisoryAdditionalLink>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loadAdvisory()

    fun showTranslationLink()
    fun showOriginalTextLink()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String)
}
