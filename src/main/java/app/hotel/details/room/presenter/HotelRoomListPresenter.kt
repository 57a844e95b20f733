/*
 * Drives the hotel room list. On first view attach it picks empty, list or loading states from the
 * booked hotel product kept in TrackingService, and fetches more rates first when rates are
 * suppressed. A room click opens details at once unless the room's refundability is partial or
 * unknown and it has no cancellation text. In that case a coroutine in presenterScope fetches the
 * repriced product on the IO dispatcher and copies its cancellation text onto the room first. The
 * more-rates request runs through RxJava, and its subscription is kept in the base presenter's
 * disposables.
 */
package app.hotel.details.room.presenter

import com.dravavo.app.hotel.model.request.HotelMoreRatesParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.request.RepricedProductRequest
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import com.client.app.errors.ApiException
import com.travel.app.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import security.crypto.StringDecoder
import unnamed.AppComponent
import unnamed.DispatcherProvider
import unnamed.HotelRoomListView
import unnamed.Logger2
import unnamed.RxHelper
import unnamed.TrackingService

@InjectViewState
class HotelRoomListPresenter : BasePresenter<HotelRoomListView>() {

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var bookingState: TrackingService

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Injection runs in init, so the lateinit fields are set before any other method reads them.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    suspend fun fetchProductSaving(productId: String): HotelProductSavingResponse = withContext(dispatchers.io()) {
        val response = hotelService.getProductSaving(
            RepricedProductRequest(
                productId,
                bookingState.hotelProduct().hotelLocation?.timeZone,
                bookingState.productType().name
            )
        )
        // A non-2xx status or a null body both throw HttpException, for example a 200 with no
        // body.
        response.body()?.takeIf { response.isSuccessful }
            ?: throw HttpException(response)
    }

    fun loadMoreRates() {
        val params = bookingState.searchParams()
        val hotelMoreRatesParams = HotelMoreRatesParams()
        hotelMoreRatesParams.adultsPerRoom = params.adultsPerRoom
        hotelMoreRatesParams.checkInDate = params.checkInDate
        hotelMoreRatesParams.checkOutDate = params.checkOutDate
        hotelMoreRatesParams.mainTravelerId = params.mainTravelerId
        hotelMoreRatesParams.travelerId = params.travelerId
        hotelMoreRatesParams.companyId = params.companyId
        hotelMoreRatesParams.lodgingPlatform = params.lodgingPlatform
        // propertyId comes from the hotel product, not the search params, and is also passed as
        // the first argument of getMoreRates.
        hotelMoreRatesParams.propertyId = bookingState.hotelProduct().propertyId
        disposables.add(
            RxHelper.toSingle(hotelService.getMoreRates(hotelMoreRatesParams.propertyId, hotelMoreRatesParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showMoreRates(it) }, { showMoreRatesError(it) })
        )
    }

    fun loadCancellationText(room: HotelRoom, hotelMipAvailable: Boolean) {
        val defaultCancellationText = bookingState.hotelMessages().cancellationTextFallbackMessage
        // The fallback is stored first, so a failed or blank fetch still leaves fallback text, but
        // nothing is stored when lodgingRules is null.
        room.lodgingRules?.cancellationText = defaultCancellationText
        val productId = room.productId
        // A blank productId skips the request: it logs, then opens details with no progress shown.
        if (!productId.isBlank()) {
            presenterScope.launch {
                viewState.showProgress()
                try {
                    // Any exception, including the HttpException from fetchProductSaving, is
                    // logged and swallowed, so details always open.
                    val productSaving = fetchProductSaving(productId)
                    val fetchedText: String? =
                        productSaving.repricedProduct?.rateRestrictions?.gdsCancellationText
                    // Only non-blank fetched text replaces the fallback.
                    if (!fetchedText.isNullOrBlank()) {
                        room.lodgingRules?.cancellationText = fetchedText
                    }
                } catch (e: Exception) {
                    Logger2.e(e, StringDecoder.decode("VrH"))
                }

                // Details open after the try/catch whatever the outcome, and progress is hidden
                // only after that.
                viewState.openRoomDetails(room, hotelMipAvailable)
                viewState.hideProgress()
            }
        } else {
            Logger2.e(ApiException(StringDecoder.decode("Vr8")))
            viewState.openRoomDetails(room, hotelMipAvailable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showRooms()
    }

    fun onRoomClicked(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        // A partially refundable room with null or "" text goes through loadCancellationText,
        // while a room with both flags false opens at once even with no text. Whitespace-only text
        // counts as present, because only emptiness is checked.
        if (hotelRoom.isRefundableIndicatorMissing || hotelRoom.isPartiallyRefundable) {
            val text = hotelRoom.lodgingRules?.cancellationText
            if (text == null || text.isEmpty()) {
                // load cancellation text before show
                loadCancellationText(hotelRoom, hotelMipAvailable)
                return
            }
        }

        viewState.openRoomDetails(hotelRoom, hotelMipAvailable)
    }

    fun showRooms() {
        val list = bookingState.hotelProduct().rooms
        // With suppressed rates, an empty non-null list shows full loading, while a null or
        // non-empty list shows more-rates loading. Without suppressed rates, a null list shows no
        // rooms.
        if (bookingState.hotelProduct().hasSuppressedRates()) {
            loadMoreRates()
            if (list != null && list.isEmpty()) {
                viewState.showLoading()
            } else {
                viewState.showMoreRatesLoading()
            }
        } else if (list == null || list.isEmpty()) {
            viewState.showNoRooms()
        } else {
            viewState.showRoomList()
        }
    }

    private fun showMoreRates(response: HotelMoreRatesResponse) {
        viewState.onMoreRatesLoaded(response)
    }

    private fun showMoreRatesError(e: Throwable) {
        if (e is HttpException) {
            // An HTTP 404 passes the error body string and "404"; a non-HTTP error passes two
            // nulls.
            viewState.onSearchError(e.response()?.errorBody()?.string(), e.code().toString())
        } else {
            viewState.onSearchError(null, null)
        }
        Logger2.e(e, StringDecoder.decode("VrT"))
    }
}
