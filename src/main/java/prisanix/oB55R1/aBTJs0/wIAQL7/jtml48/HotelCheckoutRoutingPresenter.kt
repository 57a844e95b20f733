/*
 * Sends a selected hotel room to its checkout page. openCheckout uses the room's own checkout URL
 * when it has one; otherwise createCheckoutProduct asks the hotel service to create a product and
 * uses the URL in the response. The network call runs on the IO dispatcher inside the presenter
 * scope, with loading shown around it. Before display, URLs are resolved against the environment's
 * base URL and may gain a session query parameter. Failures reach the view as an error or as an
 * error message.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import com.travel.app.base.BasePresenter
import com.travel.app.errors.MessageException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import timber.log.Timber
import unnamed.CoroutineDispatchers
import unnamed.HotelCheckoutView
import unnamed.PresenterComponent
import unnamed.SessionParams
import unnamed.SettingsStore
import unnamed.UrlQuery
import unnamed.UrlUtils
import unnamed.errorMessage
import util.text.StringDecoder

@InjectViewState
class HotelCheckoutRoutingPresenter() : BasePresenter<HotelCheckoutView>() {

    @Inject
    lateinit var environment: SettingsStore

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var sessionParams: SessionParams

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    /**
     * Fills the lateinit fields from the presenter component at construction, so they are set
     * before any public method can read them.
     */
    init {
        (component() as PresenterComponent.Injector).presenter(this)
    }

    /**
     * Creates the hotel checkout product and shows the checkout page for it,
     * displays an error otherwise.
     *
     * @param hotelRoom the room to create the checkout product for
     */
    fun createCheckoutProduct(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product ID sends no request: it logs, shows the error at once, and never shows
        // loading.
        if (!productId.isBlank()) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val hotelCreateProductResponse = createProduct(HotelCreateProductParams(productId))
                    val checkoutUrl = hotelCreateProductResponse.checkoutUrl
                    // A response without a usable URL is treated as an error instead of
                    // navigating.
                    if (checkoutUrl != null && !checkoutUrl.isBlank()) {
                        viewState.showCheckoutUrl(toAbsoluteUrl(checkoutUrl))
                    } else {
                        viewState.showError()
                    }
                } catch (e: Exception) {
                    // HTTP failures, including those raised by createProduct for an empty body,
                    // show a message built by errorMessage. Any other exception shows the generic
                    // error.
                    if (e is HttpException) {
                        viewState.showErrorMessage(errorMessage(e))
                    } else {
                        viewState.showError()
                    }
                    Timber.e(e, StringDecoder.decode("MEa"))
                }
                // Runs after both the success path and the caught-failure path, so loading is
                // hidden either way.
                viewState.hideLoading()
            }
        } else {
            Timber.e(MessageException(StringDecoder.decode("ME9")))
            viewState.showError()
        }
    }

    private suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatchers.io()) {
            val response = hotelService.createProduct(params)
            val body = response.body()
            // A successful status alone is not enough: for example, a 200 response with a null
            // body still throws HttpException.
            if (response.isSuccessful && body != null) {
                return@withContext body
            }
            throw HttpException(response)
        }
    }

    /**
     * Returns absolute Url and adds session ID parameter when required.
     *
     * @param relativeUrl relative checkout url from server
     */
    private fun toAbsoluteUrl(relativeUrl: String): String {
        var url = UrlUtils.resolve(environment.baseUrl(), relativeUrl)
        // The parameter is added only when the session ID is neither null nor blank.
        if (!sessionParams.sessionId().isNullOrBlank()) {
            url = UrlQuery.addParam(url, StringDecoder.decode("MES"), sessionParams.sessionId())
        }

        return url
    }

    /**
     * Shows the checkout for the selected room, creating the checkout product first
     * when the room has no checkout url.
     *
     * @param hotelRoom the selected room object
     */
    fun openCheckout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        // A null or empty URL falls back to creating the product, which resolves its own URL
        // later.
        if (checkoutUrl.isNullOrEmpty()) {
            createCheckoutProduct(hotelRoom)
        } else {
            viewState.showCheckoutUrl(toAbsoluteUrl(checkoutUrl))
        }
    }
}
