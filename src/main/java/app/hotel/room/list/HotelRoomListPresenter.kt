/*
 * Drives the hotel room list screen for the hotel selected in the shared search state.
 * Dependencies are injected at construction, and the first view attach picks a list state; when
 * rates are suppressed it also requests more rates for that property. Choosing a room may first
 * run a repriced-product lookup to fill in cancellation text before details are shown. Results and
 * errors reach the screen only through viewState calls. The more-rates request is added to
 * disposables, and the product lookup runs in presenterScope on the I/O dispatcher.
 */
package app.hotel.room.list

import com.dravavo.app.hotel.model.request.HotelMoreRatesParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.request.RepricedProductRequest
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import huf6b4.InjectViewState
import huf6b4.presenterScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r7GMv8.ebVjv0.StringDecoder
import retrofit2.HttpException
import unnamed.Di
import unnamed.DispatcherProvider
import unnamed.HotelRoomListView
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.SearchState
import unnamed.StringUtils
import unnamed.rE2
import unnamed.toObservable
import unnamed.w65
import prisanix.oB55R1.aBTJs0.bPgs79.MessageException
import prisanix.oB55R1.aBTJs0.gCr606.BasePresenter

@InjectViewState
class HotelRoomListPresenter : BasePresenter<HotelRoomListView>() {

    @rE2
    lateinit var hotelService: HotelService

    @rE2
    lateinit var searchState: SearchState

    @rE2
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Injection must run here, before onFirstViewAttach, because loadRoomList reads the lateinit
     * searchState and would throw if it were unset.
     */
    init {
        (app() as PresenterComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRoomList()
    }

    private fun showMoreRates(hotelResponse: HotelMoreRatesResponse) {
        viewState.onMoreRatesLoaded(hotelResponse)
    }

    private fun handleMoreRatesError(e: Throwable) {
        if (e is HttpException) {
            // HTTP failures pass the status code as text plus the raw error body, which may be
            // null; any other throwable gets the generic error.
            viewState.showHttpError(e.code().toString(), e.response()?.errorBody()?.string())
        } else {
            viewState.showError()
        }
        Logger.error(e, StringDecoder.decode("MVV"))
    }

    /**
     * Suspends on the I/O dispatcher and uses the selected hotel's time zone, which may be null,
     * together with the platform name.
     */
    suspend fun fetchHotelProductSavingResponse(productId: String): HotelProductSavingResponse =
        withContext(dispatcherProvider.io()) {
            val request = RepricedProductRequest(
                productId,
                searchState.selectedHotel().hotelLocation?.timeZone,
                searchState.platform().name
            )

            val responseResult = hotelService.getProductSaving(request)
            // A body is returned only when the call succeeded and the body is non-null, so a 404
            // and a 200 with an empty body both end in an HttpException built from the response.
            responseResult.body()?.takeIf { responseResult.isSuccessful }
                ?: throw HttpException(responseResult)
        }

    fun loadMoreRates() {
        val moreRatesRequestOptions = searchState.searchParams()
        val requestParameters = moreRatesRequestOptions.let {
            HotelMoreRatesParams().apply {
                adultsPerRoom = it.adultsPerRoom
                checkInDate = it.checkInDate
                checkOutDate = it.checkOutDate
                mainTravelerId = it.mainTravelerId
                travelerId = it.travelerId
                companyId = it.companyId
                lodgingPlatform = it.lodgingPlatform
                // propertyId comes from the selected hotel, not from the search params, and is
                // also passed as the first argument of getMoreRates below.
                propertyId = searchState.selectedHotel().propertyId
            }
        }

        val disposable = hotelService.getMoreRates(requestParameters.propertyId, requestParameters)
            .toObservable()
            .subscribeOn(w65.d())
            .observeOn(Di.c())
            .subscribe(::showMoreRates, ::handleMoreRatesError)
        disposables.add(disposable)
    }

    fun showRoomWithCancellationCheck(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        // A lookup is needed only when refundability is unknown or partial and the room has no
        // cancellation text; every other room goes straight to details.
        if (hotelRoom.isRefundableIndicatorMissing || hotelRoom.isPartiallyRefundable) {
            if (hotelRoom.lodgingRules?.cancellationText.isNullOrEmpty()) {
                getCancellationTextFromHotelProductService(hotelRoom, hotelMipAvailable)
                return
            }
        }
        viewState.showRoomDetails(hotelRoom, hotelMipAvailable)
    }

    fun getCancellationTextFromHotelProductService(room: HotelRoom, isInMip: Boolean) {
        val fallbackMessage = searchState.configuration().cancellationTextFallbackMessage
        // The fallback is written first so it stays if the lookup fails, has no
        // gdsCancellationText or returns blank text; nothing is written when lodgingRules is null.
        room.lodgingRules?.cancellationText = fallbackMessage

        val productId = room.productId
        if (!StringUtils.isBlank(productId)) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val it = fetchHotelProductSavingResponse(productId)
                    it.repricedProduct?.rateRestrictions?.gdsCancellationText?.let { cancellationText ->
                        if (!StringUtils.isBlank(cancellationText)) {
                            room.lodgingRules?.cancellationText = cancellationText
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure, including the HttpException for an unsuccessful response, is
                    // only logged, so details still open with the fallback text.
                    Logger.error(ex, StringDecoder.decode("MVb"))
                }
                // Runs after both success and failure.
                viewState.showRoomDetails(room, isInMip)
                viewState.hideLoading()
            }
            return
        }

        // A blank productId skips the lookup, and details open with the fallback text.
        Logger.log(MessageException(StringDecoder.decode("MVU")))
        viewState.showRoomDetails(room, isInMip)
    }

    fun loadRoomList() {
        val rooms = searchState.selectedHotel().rooms
        if (searchState.selectedHotel().hasSuppressedRates()) {
            loadMoreRates()
            // Null rooms do not count as empty here, so suppressed rates with no room list take
            // the second branch; without suppressed rates, null and empty lists both show the
            // empty state.
            if (rooms != null && rooms.isEmpty()) {
                viewState.showOnlySuppressedRates()
            } else {
                viewState.showRoomsWithSuppressedRates()
            }
        } else {
            if (rooms != null && rooms.isNotEmpty()) {
                viewState.showRooms()
            } else {
                viewState.showEmptyRooms()
            }
        }
    }
}
