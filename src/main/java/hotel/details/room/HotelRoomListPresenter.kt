/*
 * Chooses which room-list view state to show for the hotel held in HotelState, and prepares single
 * rooms before they are shown. On first attach, updateViewState picks one of four states, and when
 * the hotel has suppressed rates it also starts an Rx request for more rates whose result or error
 * reaches the view later. showRoom either hands a room to the view at once or fills in its
 * cancellation text first, using a fallback and then a repriced-product fetch run in
 * presenterScope. Rx subscriptions are kept in disposables.
 */
package hotel.details.room

import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.hotel.model.request.HotelMoreRatesParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.request.RepricedProductRequest
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.travel.app.presenter.BasePresenter
import com.travel.app.errors.MissingExtraException
import shield.strings.StringDecoder
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.DispatcherProvider
import unnamed.HotelState
import unnamed.Inject
import unnamed.Log
import unnamed.RxAdapter
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider

@InjectViewState
class HotelRoomListPresenter : BasePresenter<HotelRoomListView>() {

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var hotelState: HotelState

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Injection runs in the constructor, so every lateinit field is set before onFirstViewAttach
     * or any public method can use it.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    /**
     * The call runs on the IO dispatcher. A body is returned only for a successful response with a
     * non-null body; anything else throws HttpException, so callers must catch.
     */
    private suspend fun fetchHotelProductSavingResponse(productId: String): HotelProductSavingResponse {
        return withContext(dispatchers.io()) {
            val response = hotelService.getProductSaving(
                RepricedProductRequest(
                    productId,
                    hotelState.hotel().hotelLocation?.timeZone,
                    hotelState.productType().name
                )
            )
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw HttpException(response)
            } else {
                body
            }
        }
    }

    /**
     * The current search fields are copied into the params with the hotel's property id, which is
     * also passed as the first argument of getMoreRates.
     */
    private fun loadMoreRates() {
        val request = hotelState.searchParams()
        val params = HotelMoreRatesParams().apply {
            adultsPerRoom = request.adultsPerRoom
            checkInDate = request.checkInDate
            checkOutDate = request.checkOutDate
            mainTravelerId = request.mainTravelerId
            travelerId = request.travelerId
            companyId = request.companyId
            lodgingPlatform = request.lodgingPlatform
            propertyId = hotelState.hotel().propertyId
        }

        // The request runs on the IO scheduler and its result is delivered on the main thread.
        disposables.add(
            RxAdapter.adapt(hotelService.getMoreRates(params.propertyId, params))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.mainThread())
                .subscribe(
                    {
                        viewState.showMoreRates(it)
                    },
                    { throwable ->
                        viewState.let {
                            // An HTTP failure gives the view its status code as text, e.g. "500",
                            // plus the error body, which may be null. Other errors show a generic
                            // message. Both kinds are logged.
                            if (throwable is HttpException) {
                                val code = throwable.code().toString()
                                val body = throwable.response()?.errorBody()?.string()
                                it.showHttpError(code, body)
                            } else {
                                it.showGenericError()
                            }
                        }

                        Log.e(throwable, StringDecoder.decode("D0Dt"))
                    }
                )
        )
    }

    /**
     * This method overrides the cancellationText that comes in the [HotelRoom.getLodgingRules]
     * with the fallback message from [HotelState], and then with the GDS cancellation text
     * of the repriced product when one is available.
     */
    private fun applyCancellationText(room: HotelRoom, hotelMipAvailable: Boolean) {
        // The fallback is set first, so the room still has text when the product id is blank or
        // the fetch fails. If lodgingRules is null, nothing is set here or below.
        val proposedCancellationText = hotelState.cancellationInfo().cancellationTextFallbackMessage
        room.lodgingRules?.cancellationText = proposedCancellationText

        val productId = room.productId

        // A blank id skips the network call and shows the room with the fallback text.
        if (productId.isBlank()) {
            Log.e(MissingExtraException(StringDecoder.decode("D0l")))
            viewState.showRoom(room, hotelMipAvailable)
            return
        }

        // Both catch blocks only log, so a failed fetch or parse still reaches showRoom and then
        // hideLoading.
        presenterScope.launch {
            viewState.showLoading()
            try {
                val response = fetchHotelProductSavingResponse(productId)
                try {
                    val cancellationText = response.repricedProduct
                        ?.rateRestrictions
                        ?.gdsCancellationText

                    // Only non-blank GDS text replaces the fallback. A null, empty or
                    // whitespace-only value keeps it.
                    if (cancellationText != null && cancellationText.isBlank().not()) {
                        room.lodgingRules?.cancellationText = cancellationText
                    }
                } catch (exception: Exception) {
                    Log.e(exception, StringDecoder.decode("D09"))
                }
            } catch (exception: Exception) {
                Log.e(exception, StringDecoder.decode("D09"))
            }

            viewState.showRoom(room, hotelMipAvailable)
            viewState.hideLoading()
        }
    }

    fun showRoom(room: HotelRoom, hotelMipAvailable: Boolean) {
        // Only rooms with a missing refundable indicator or partial refund whose text is null or
        // empty take the async path. Whitespace-only text counts as present and is shown as is.
        if (room.isRefundableIndicatorMissing || room.isPartiallyRefundable) {
            val cancellationText = room.lodgingRules?.cancellationText
            if (cancellationText.isNullOrEmpty()) {
                applyCancellationText(room, hotelMipAvailable)
                return
            }
        }

        viewState.showRoom(room, hotelMipAvailable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateViewState()
    }

    /**
     * Suppressed rates with an empty list lead to showEmptySuppressedRates, and with a null or
     * non-empty list to showSuppressedRates. Without suppressed rates, a non-empty list leads to
     * showRoomList, and a null or empty one to showEmptyState.
     */
    fun updateViewState() {
        val rooms = hotelState.hotel().rooms

        if (hotelState.hotel().hasSuppressedRates()) {
            this.loadMoreRates()

            if (rooms != null && rooms.isEmpty()) {
                viewState.showEmptySuppressedRates()
            } else {
                viewState.showSuppressedRates()
            }
        } else {
            if (rooms != null && rooms.isNotEmpty()) {
                viewState.showRoomList()
            } else {
                viewState.showEmptyState()
            }
        }
    }
}
