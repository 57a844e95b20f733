/*
 * Moxy view contract for the flight tab: every command uses OneExecutionStateStrategy, so each is
 * delivered once, waiting for an attached view if needed, and none is replayed, so a recreated
 * view does not get back showLoading or showMeetings.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import com.dravavo.apollographql.MeetingQuery
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The hub's flight tab as its presenter sees it: the meeting check's steps and the search it hands on. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface FlightSearchView : MvpView {
    /** The search is ready: it goes on to the flight cut-over. */
    fun showFormInput(formInput: FlightSearchFormInput)

    fun showLoading()

    fun hideLoading()

    /** The user's meetings in the search's dates, to choose the one the trip is for. */
    fun showMeetings(data: MeetingQuery.MeetingsSelector)

    /** The company asks for a meeting and the user has none in the dates. */
    fun showNoMeetings()

    fun showSubmitted()

    fun showServiceError()
}
