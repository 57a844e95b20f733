/*
 * Both commands are kept, and the last call of each is replayed to a recreated screen.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The hotel conversation screen: the conversation's page, or the error that it could not be shown. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HotelConversationView : MvpView {
    fun showConversation(url: String)

    fun showWebContentError()
}
