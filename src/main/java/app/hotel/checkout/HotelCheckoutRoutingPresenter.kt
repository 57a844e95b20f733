/*
 * Sends the view to a checkout URL for a chosen hotel room. If the room already has a checkout
 * URL, that URL is opened directly. Otherwise a product is created on the server from the room's
 * product id, on the IO dispatcher, and the URL in the response is opened. Both paths pass the URL
 * through resolveUrl, which resolves it against the API base URL and appends the session id when
 * one is set. Failures reach the view through onBookingError, which carries the server's message
 * only for an HttpException.
 */
package app.hotel.checkout

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom

import moxy.InjectViewState
import moxy.presenterScope

import com.travel.app.presenter.BasePresenter
import com.client.app.errors.ApiException

import util.crypto.StringDecoder

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.ConfigManager
import unnamed.DispatcherProvider
import unnamed.HotelCheckoutView
import unnamed.Logger
import unnamed.TrackingService
import unnamed.errorMessage
import unnamed.resolveRelativeUrl

/**
 * Routes checkout based on selected room data.
 */
@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutView>() {

    @Inject
    lateinit var baseUrlProvider: ConfigManager

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var sessionStore: TrackingService

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Fills the four lateinit fields; using any of them before this runs would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    fun openCheckout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        // A null or empty URL falls through to product creation instead of opening a blank
        // checkout.
        if (!checkoutUrl.isNullOrEmpty()) {
            viewState.openGlobalCheckout(resolveUrl(checkoutUrl))
        } else {
            createHotelProductForCheckout(hotelRoom)
        }
    }

    private fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id is logged and reported without a server call, so no progress
        // indicator is shown.
        if (productId.isBlank()) {
            Logger.error(ApiException(StringDecoder.decode("V0M")))
            viewState.onBookingError(null)
            return
        }
        presenterScope.launch {
            viewState.showProgress()
            try {
                val params = HotelCreateProductParams(productId)
                val createProductResponse = createProduct(params)
                val checkoutUrl = createProductResponse.checkoutUrl
                // A successful response without a usable URL is still reported as a booking error
                // with no message.
                if (checkoutUrl.isNullOrBlank()) {
                    viewState.onBookingError(null)
                } else {
                    viewState.openGlobalCheckout(resolveUrl(checkoutUrl))
                }
            } catch (e: Exception) {
                // Only HTTP failures pass a server message to the view; any other exception
                // reports null.
                if (e is HttpException) {
                    viewState.onBookingError(e.errorMessage())
                } else {
                    viewState.onBookingError(null)
                }
                Logger.errorWithMessage(e, StringDecoder.decode("V0c"))
            }
            // Runs after both the success path and the catch block, so the progress shown at the
            // start is hidden either way.
            viewState.hideProgress()
        }
    }

    private suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatcherProvider.io()) {
            val response = hotelService.createProduct(params)
            val model = response.body()
            // A non-2xx status or an empty body becomes an HttpException, so the caller's catch
            // can pass the server's error message on.
            if (!response.isSuccessful || model == null) {
                throw HttpException(response)
            }
            return@withContext model
        }
    }

    private fun resolveUrl(relativeUrl: String): String {
        // The relative URL is resolved against the configured API base URL before any session
        // parameter is added.
        var resolvedUrl = baseUrlProvider.getApiBaseUrl().resolveRelativeUrl(relativeUrl)

        // append the session id when one is set
        val sessionId = sessionStore.getSessionId()
        if (!sessionId.isNullOrBlank()) {
            resolvedUrl += StringDecoder.decode("V0w") + sessionStore.getSessionId()
        }

        return resolvedUrl
    }
}
