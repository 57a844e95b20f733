/*
 * Presents a hotel's room list and single-room details to a Moxy view, reading hotel, search and
 * configuration data from the injected session. When the view first attaches, updateRoomsView
 * picks which rooms state to show. For hotels with suppressed rates it also starts an Rx request
 * for more rates, whose result or error reaches the view on the main thread. showRoom shows a room
 * directly unless the room needs a cancellation text it lacks; in that case loadCancellationText
 * fetches one through fetchProductSaving inside presenterScope.
 */
package app.hotel.details.room

import com.dravavo.app.hotel.model.request.HotelMoreRatesParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.request.RepricedProductRequest
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom

import com.travel.app.base.BasePresenter
import com.travel.app.exception.MissingExtraException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.CoroutineDispatchers
import unnamed.HotelRoomListView
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.RxWrapper
import unnamed.UiSchedulers
import unnamed.UserSession

import util.text.StringDecoder

@InjectViewState
class HotelRoomListPresenter : BasePresenter<HotelRoomListView>() {

    @Inject lateinit var hotelService: HotelService
    @Inject lateinit var bookingState: UserSession
    @Inject lateinit var repository: CoroutineDispatchers

    /**
     * The cast assumes the component is AppComponent.Impl, and injection here must finish before
     * any method reads the lateinit fields.
     */
    init {
        (component() as AppComponent.Impl).inject(this)
    }

    /**
     * Runs on repository.ioDispatcher and returns the body only for a successful response; a null
     * body or failed status throws HttpException for the caller to catch.
     */
    private suspend fun fetchProductSaving(productId: String): HotelProductSavingResponse =
        withContext(repository.ioDispatcher) {
            val product = RepricedProductRequest(
                productId,
                bookingState.hotel().hotelLocation?.timeZone,
                bookingState.bookingMode().name
            )
            val response = hotelService.getProductSaving(product)
            response.body()
                ?.takeIf { response.isSuccessful }
                ?: throw HttpException(response)
        }

    fun loadMoreRates() {
        val searchParams = bookingState.searchParams()

        // Search criteria are copied field by field, but propertyId comes from the selected hotel
        // and is also passed as the request's separate id argument.
        val moreRatesParams = HotelMoreRatesParams().apply {
            adultsPerRoom = searchParams.adultsPerRoom
            checkInDate = searchParams.checkInDate
            checkOutDate = searchParams.checkOutDate
            mainTravelerId = searchParams.mainTravelerId
            travelerId = searchParams.travelerId
            companyId = searchParams.companyId
            lodgingPlatform = searchParams.lodgingPlatform
            propertyId = bookingState.hotel().propertyId
        }
        // The subscription goes into disposables so it is held with the presenter's other
        // subscriptions rather than left untracked.
        val disposable = RxWrapper.wrap(hotelService.getMoreRates(moreRatesParams.propertyId, moreRatesParams))
            .subscribeOn(IoScheduler.get())
            .observeOn(UiSchedulers.mainThread())
            .subscribe(this::onMoreRatesLoaded, this::onMoreRatesError)
        disposables.add(disposable)
    }

    fun loadCancellationText(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        // Start with the fallback text; it is replaced if the product service returns one.
        val fallback = bookingState.hotelConfig().cancellationTextFallbackMessage
        // When lodgingRules is null, neither the fallback nor a fetched text is stored, and the
        // room is displayed without one.
        hotelRoom.lodgingRules?.cancellationText = fallback
        val productId = hotelRoom.productId

        // A blank id is logged and the room is displayed at once with the fallback, without
        // showing loading.
        if (productId.isBlank()) {
            Logger.e(MissingExtraException(StringDecoder.decode("Esb")))
            viewState.displayRoom(hotelRoom, hotelMipAvailable)
        } else {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    // Any exception, including the HttpException from fetchProductSaving, is only
                    // logged, so the room still appears with the fallback text.
                    val response = fetchProductSaving(productId)
                    val cancellationText = response.repricedProduct?.rateRestrictions?.gdsCancellationText
                    if (cancellationText != null && !cancellationText.isBlank()) {
                        hotelRoom.lodgingRules?.cancellationText = cancellationText
                    }
                } catch (e: Exception) {
                    Logger.e(e, StringDecoder.decode("EsV"))
                }
                // The room is displayed before loading is hidden, on both the success and failure
                // paths.
                viewState.displayRoom(hotelRoom, hotelMipAvailable)
                viewState.hideLoading()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateRoomsView()
    }

    fun showRoom(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        // A partially refundable room with an empty text goes to loadCancellationText, which
        // displays the room itself, hence the early return.
        if (hotelRoom.isRefundableIndicatorMissing || hotelRoom.isPartiallyRefundable) {
            val cancellationText = hotelRoom.lodgingRules?.cancellationText
            if (cancellationText.isNullOrEmpty()) {
                loadCancellationText(hotelRoom, hotelMipAvailable)
                return
            }
        }
        viewState.displayRoom(hotelRoom, hotelMipAvailable)
    }

    fun updateRoomsView() {
        val rooms = bookingState.hotel().rooms
        // With suppressed rates, a null rooms list shows suppressed rates while an empty one shows
        // empty rooms; otherwise null and empty both show no rooms available.
        if (bookingState.hotel().hasSuppressedRates()) {
            loadMoreRates()
            rooms?.let {
                if (it.isEmpty()) {
                    viewState.showEmptyRooms()
                    return
                }
            }
            viewState.showSuppressedRates()
        } else {
            if (rooms.isNullOrEmpty()) {
                viewState.showNoRoomsAvailable()
            } else {
                viewState.showRooms()
            }
        }
    }

    private fun onMoreRatesLoaded(response: HotelMoreRatesResponse) {
        viewState.showMoreRates(response)
    }

    private fun onMoreRatesError(e: Throwable) {
        // An HTTP 404 becomes the code "404" plus the raw error body; any other throwable gets the
        // generic error, and both are logged.
        if (e is HttpException) {
            val code = e.code().toString()
            val errorBody = e.response()?.errorBody()?.string()
            viewState.showError(code, errorBody)
        } else {
            viewState.showGenericError()
        }
        Logger.e(e, StringDecoder.decode("Esf"))
    }
}
