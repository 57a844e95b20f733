/*
 * Routes a hotel room to a checkout page shown by the view. If the room already carries a checkout
 * URL, it is resolved against the base URL and shown at once. Otherwise a product is created on
 * the server from the room's product id, and the checkout URL it returns is resolved the same way.
 * A loading state wraps the network call, and every failure ends in an error state on the view.
 * Dependencies are injected in init, so they are set before any method runs.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.aj5Ek7

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.CheckoutException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import unnamed.AppComponents
import unnamed.AppSettings
import unnamed.DispatcherProvider
import unnamed.HttpErrors
import unnamed.Logger
import unnamed.QueryUtils
import unnamed.UrlResolver
import unnamed.UrlUtils
import zdxDH7.pqt0r9.i59KV5

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutRoutingView>() {

    @Inject lateinit var urlResolver: UrlResolver
    @Inject lateinit var hotelService: HotelService
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var dispatcher: DispatcherProvider

    init {
        (appComponent() as AppComponents.HotelComponent).inject(this)
    }

    /**
     * Does the network call on the io dispatcher and returns the body only when the response is
     * successful and the body is non-null; any other response is thrown as an HttpException, which
     * the caller turns into an error message.
     */
    suspend fun createProduct(hotelProductParams: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatcher.io()) {
            val response = hotelService.createProduct(hotelProductParams)
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                responseBody
            } else {
                throw HttpException(response)
            }
        }
    }

    fun buildCheckoutUrl(relativeUrl: String): String {
        var absoluteUrl = UrlUtils.resolve(urlResolver.baseUrl(), relativeUrl)
        // Appends the configured suffix as a query parameter when one is set
        if (!settings.checkoutSuffix().isNullOrBlank()) {
            absoluteUrl = QueryUtils.appendParam(absoluteUrl, i59KV5.s4huX7("B4z"), settings.checkoutSuffix())
        }
        return absoluteUrl
    }

    fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id cannot create a product, so the error is logged and shown without
        // showing loading or making a network call.
        if (productId.isBlank()) {
            Logger.e(CheckoutException(i59KV5.s4huX7("B4f")))
            viewState.showError()
        } else {
            // The coroutine runs in presenterScope, so it is tied to the presenter's lifetime.
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val params = HotelCreateProductParams(productId)
                    val product = createProduct(params)
                    val checkoutUrl = product.checkoutUrl
                    if (!checkoutUrl.isNullOrBlank()) {
                        viewState.showCheckout(buildCheckoutUrl(checkoutUrl))
                    } else {
                        viewState.showError()
                    }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        viewState.showError(HttpErrors.message(e))
                    } else {
                        viewState.showError()
                    }
                    Logger.e(e, i59KV5.s4huX7("B4P"))
                }
                // Runs after both the success path and the caught error path, because the catch
                // block does not rethrow.
                viewState.hideLoading()
            }
        }
    }

    /**
     * A URL already on the room is preferred, which skips the create-product round trip.
     */
    public fun openCheckout(hotelRoom: HotelRoom) {
        if (!hotelRoom.checkoutUrl.isNullOrEmpty()) {
            viewState.showCheckout(buildCheckoutUrl(hotelRoom.checkoutUrl!!))
        } else {
            createHotelProductForCheckout(hotelRoom)
        }
    }
}
