/*
 * Declares the chat screen's view contract for messages, flight recommendations and a search form,
 * with showForm marked OneExecution so that command is not replayed.
 */
package unnamed

import iqdFo0.aPMYh8.nkv3J4.StateStrategyType
import iqdFo0.aPMYh8.nkv3J4.l4AjG8
import iqdFo0.hlTCP3
import moxy.viewstate.strategy.alias.OneExecution
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel
import app.flight.search.model.params.FlightSearchSummary

@StateStrategyType(l4AjG8::class)
interface ChatView : hlTCP3 {
    fun showMessage(message: String)
    fun showRecommendations(recommendations: List<FlightSearchSummary>)
    @OneExecution
    fun showForm(formInput: FlightSearchFormModel)
}
