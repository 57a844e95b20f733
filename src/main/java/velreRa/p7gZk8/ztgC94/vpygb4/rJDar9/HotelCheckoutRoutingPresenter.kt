/*
 * Sends the view to a checkout page for a hotel room. If the room already has a checkout URL, it
 * is resolved against the configured base URL and opened at once. Otherwise the service creates a
 * product from the room's product id on the IO context, and the URL it returns is opened. Both
 * paths go through resolveCheckoutUrl. Loading is shown around the network call, and failures
 * become either a server error message or a generic error.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9

import com.dravavo.app.base.BasePresenter
import com.dravavo.app.exception.MissingValueException
import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import unnamed.AppComponentBuilder
import unnamed.AppConfig
import unnamed.Dispatcher
import unnamed.HotelCheckoutView
import unnamed.Inject
import unnamed.Logger
import unnamed.Session
import unnamed.UrlUtils
import unnamed.addQueryParam
import unnamed.getErrorResponse
import util.strings.StringDecoder

@InjectViewState
class HotelCheckoutRoutingPresenter :
    BasePresenter<HotelCheckoutView>() {

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var dispatcher: Dispatcher

    /**
     * Injection runs at construction, so every lateinit field is set before openCheckout can use
     * it.
     */
    init {
        (component() as AppComponentBuilder.Component).inject(this)
    }

    fun openCheckout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        // Only null or empty counts as missing. A whitespace-only URL is taken as present and
        // resolved.
        if (checkoutUrl.isNullOrEmpty()) {
            createHotelProductForCheckout(hotelRoom)
        } else {
            val url =
                resolveCheckoutUrl(checkoutUrl)
            viewState.openUrl(url)
        }
    }

    private fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id never reaches the network. It is logged and shown as an error with no
        // loading indicator.
        if (productId.isNotBlank()) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val result = createProduct(HotelCreateProductParams(productId))
                    val url = result.checkoutUrl
                    if (url.isNullOrBlank()) {
                        viewState.showError()
                    } else {
                        val checkoutUrl = resolveCheckoutUrl(url)
                        viewState.openUrl(checkoutUrl)
                    }
                } catch (e: Exception) {
                    // These include the HttpException that createProduct throws for a failed
                    // response or an empty body, so the view gets the parsed server error. Any
                    // other exception shows the generic error.
                    if (e is HttpException) {
                        val errorResponse = e.getErrorResponse()
                        viewState.showErrorMessage(errorResponse)
                    } else {
                        viewState.showError()
                    }
                    Logger.e(e, StringDecoder.decode("UoUy"))
                }
                // This runs after success and after any caught failure, so the loading indicator
                // is hidden either way.
                viewState.hideLoading()
            }
        } else {
            Logger.e(MissingValueException(StringDecoder.decode("UoI")))
            viewState.showError()
        }
    }

    private suspend fun createProduct(
        params: HotelCreateProductParams
    ): HotelCreateProductResponse =
        withContext(dispatcher.ioContext()) {
            val response = hotelService.createProduct(params)
            val body = response.body()
            // A successful response without a body is treated the same as an HTTP failure, so
            // callers never receive null.
            if (!response.isSuccessful || body == null) {
                throw HttpException(response)
            }
            body
        }

    // Appends the session id as a query parameter when one is available.
    private fun resolveCheckoutUrl(checkoutUrl: String): String {
        val origin = UrlUtils.resolve(config.baseUrl, checkoutUrl)
        val sessionId = session.getSessionId()
        return if (!sessionId.isNullOrBlank()) {
            origin.addQueryParam(StringDecoder.decode("Uod"), session.getSessionId())
        } else {
            origin
        }
    }
}
