/*
 * Presenter for the hotel room list. On first view attach it picks the list state from the search
 * session's hotel product, and when that product has suppressed rates it also requests more rates
 * through an Rx chain whose subscription is kept in disposables. A room is shown at once unless
 * its refund status is missing or partial and it has no cancellation text. In that case a fallback
 * text is stored first, and a presenterScope coroutine fetches the repriced product to replace the
 * fallback with a non-blank cancellation text before the room is shown. Dependencies are
 * field-injected in init, before any method can use them.
 */
package com.travel.app.hotel.details.room

import com.dravavo.app.hotel.model.request.HotelMoreRatesParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.request.RepricedProductRequest
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom

import com.travel.app.errors.MissingExtraException
import com.travel.app.presenter.BasePresenter

import guard.strings.StringDecoder

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.HotelRepository
import unnamed.HotelRoomListView
import unnamed.IR4
import unnamed.SearchSession
import unnamed.TG5
import unnamed.Yw2
import unnamed.toSingle
import unnamed.ui

@InjectViewState
class HotelRoomListPresenter : BasePresenter<HotelRoomListView>() {

    @Yw2
    lateinit var hotelService: HotelService

    @Yw2
    lateinit var searchSession: SearchSession

    @Yw2
    lateinit var repository: HotelRepository

    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * Runs on the repository's dispatcher. The request carries the product id, the hotel
     * location's time zone (null when there is no location) and the product type name. Callers get
     * either a non-null body or an HttpException, thrown for a non-success status or an empty
     * body.
     */
    private suspend fun fetchHotelProductSavingResponse(productId: String): HotelProductSavingResponse = withContext(repository.dispatcher()) {
        val response = hotelService.getProductSaving(
            RepricedProductRequest(
                productId,
                searchSession.hotelProduct.hotelLocation?.timeZone,
                searchSession.productType.name
            )
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        body
    }

    fun loadMoreRates() {

        // Every field except propertyId is copied from the session's search params. propertyId
        // comes from the hotel product and is also passed as the separate path argument.
        val searchParams = searchSession.searchParams

        val moreRatesParams = HotelMoreRatesParams().apply {
            adultsPerRoom = searchParams.adultsPerRoom
            checkInDate = searchParams.checkInDate
            checkOutDate = searchParams.checkOutDate
            mainTravelerId = searchParams.mainTravelerId
            travelerId = searchParams.travelerId
            companyId = searchParams.companyId
            lodgingPlatform = searchParams.lodgingPlatform

            propertyId = searchSession.hotelProduct.propertyId
        }

        // A successful response goes to handleMoreRates and any failure goes to onMoreRatesError.
        // The subscription is added to disposables.
        val disposable = hotelService.getMoreRates(moreRatesParams.propertyId, moreRatesParams)
            .toSingle()
            .c1(IR4.d())
            .H0(ui.c())
            .a1(
                { handleMoreRates(it) },
                { onMoreRatesError(it) }
            )

        disposables.b(disposable)
    }

    private fun getCancellationTextFromHotelProductService(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        val lodgingConfig = searchSession.lodgingConfig

        val fallbackMessage = lodgingConfig.cancellationTextFallbackMessage
        // The fallback is written before any request so the room keeps it if the fetch fails or
        // returns blank text. When lodgingRules is null, no text is stored anywhere.
        hotelRoom.lodgingRules?.cancellationText = fallbackMessage

        val productId = hotelRoom.productId

        // A blank product id skips the network call. The missing value is logged and the room is
        // shown with the fallback text, with no loading indicator.
        if (productId.isNotBlank()) {
            presenterScope.launch {
                viewState.showLoading()
                // Any exception from the fetch is caught and logged here, so showRoom and
                // hideLoading still run after a failure.
                try {
                    val savingResponse = fetchHotelProductSavingResponse(productId)
                    val cancellationText = savingResponse.repricedProduct?.rateRestrictions?.gdsCancellationText
                    if (!cancellationText.isNullOrBlank()) {
                        hotelRoom.lodgingRules?.cancellationText = cancellationText
                    }
                } catch (e: Exception) {
                    TG5.a.f(e, StringDecoder.decode("x8k"))
                }

                viewState.showRoom(hotelRoom, hotelMipAvailable)
                viewState.hideLoading()
            }
        } else {
            TG5.a.e(MissingExtraException(StringDecoder.decode("x8w")))
            viewState.showRoom(hotelRoom, hotelMipAvailable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateRoomView()
    }

    fun showRoomDetails(hotelRoom: HotelRoom, hotelMipAvailable: Boolean) {
        // A partially refundable room whose cancellation text is null triggers a fetch, while one
        // already holding text is shown directly. Only null or empty text counts as missing, so
        // whitespace-only text is kept.
        val shouldRequestCancellationText = (hotelRoom.isRefundableIndicatorMissing || hotelRoom.isPartiallyRefundable)
                && hotelRoom.lodgingRules?.cancellationText.isNullOrEmpty()

        if (shouldRequestCancellationText) {
            getCancellationTextFromHotelProductService(hotelRoom, hotelMipAvailable)
        } else {
            viewState.showRoom(hotelRoom, hotelMipAvailable)
        }
    }

    fun updateRoomView() {
        val rooms = searchSession.hotelProduct.rooms

        // Suppressed rates start the more-rates request and still set a list state. A null room
        // list shows suppressed rooms, because only a non-null empty list leads to showEmptyRooms.
        if (searchSession.hotelProduct.hasSuppressedRates()) {
            loadMoreRates()
            if (rooms != null && rooms.isEmpty()) {
                viewState.showEmptyRooms()
            } else {
                viewState.showSuppressedRooms()
            }
        } else if (rooms.isNullOrEmpty()) {
            viewState.showNoRooms()
        } else {
            viewState.showRooms()
        }
    }

    private fun handleMoreRates(hotelMoreRatesResponse: HotelMoreRatesResponse) {
        viewState.showMoreRates(hotelMoreRatesResponse)
    }

    private fun onMoreRatesError(e: Throwable) {
        // For an HTTP failure the status code is sent as text, so 404 becomes "404", together with
        // the error body text or null. Every error is logged after the view is updated.
        if (e is HttpException) {
            viewState.showHttpError(
                e.code().toString(),
                e.response()?.errorBody()?.string()
            )
        } else {
            viewState.showGenericError()
        }
        TG5.a.f(e, StringDecoder.decode("x88"))
    }
}
