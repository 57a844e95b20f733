/*
 * Most commands are kept in Moxy's state and replayed to a recreated screen. Opening a room,
 * loaded extra rates and search errors are delivered once.
 */
package unnamed

import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A hotel's rooms list, as its presenter (HotelRoomListPresenter) drives it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HotelRoomListView : MvpView {
    fun showProgress()

    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRoomDetails(room: HotelRoom, canBook: Boolean)

    /** The whole list is loading: no rooms yet. */
    fun showLoading()

    /** More rates are loading under the rooms shown. */
    fun showMoreRatesLoading()

    fun showNoRooms()

    fun showRoomList()

    /**
     * Runs once, so a recreated screen does not receive the same rates again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onMoreRatesLoaded(moreRates: HotelMoreRatesResponse)

    /**
     * Both the message and its prefix may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSearchError(message: String?, errorPrefix: String?)
}
