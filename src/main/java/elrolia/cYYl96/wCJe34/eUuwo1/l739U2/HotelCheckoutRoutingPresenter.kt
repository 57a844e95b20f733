/*
 * Routes a chosen hotel room to a checkout page shown by the view. A room that already has a
 * checkout URL opens at once. Otherwise the presenter launches a coroutine in its scope, asks the
 * hotel service on the IO dispatcher to create a product from the room's product ID, and opens the
 * URL from the response. Every URL passes through buildCheckoutUrl, which makes it absolute
 * against the host URL and adds the tracking ID when there is one. Failures are logged and shown
 * either as an HTTP error message or as a generic error.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2

import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import com.dravavo.app.presenter.BasePresenter
import com.dravavo.app.error.MissingExtraException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.decoder.StringDecoder
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.HttpErrorMessages
import unnamed.Inject
import unnamed.Log
import unnamed.TrackingParams
import unnamed.UrlParams
import unnamed.UrlResolver

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutView>() {

    @Inject
    internal lateinit var baseUrl: FeatureFlags

    @Inject
    internal lateinit var hotelService: HotelService

    @Inject
    internal lateinit var trackingParams: TrackingParams

    @Inject
    internal lateinit var dispatchers: DispatcherProvider

    /**
     * Injection runs in init so that the lateinit fields are set before any public method can read
     * them.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    fun openCheckout(hotelRoom: HotelRoom) {
        val buildCheckout = hotelRoom.checkoutUrl

        // Without a ready checkout URL a product has to be created first
        if (!buildCheckout.isNullOrEmpty()) {
            val url = buildCheckoutUrl(buildCheckout)
            viewState.openCheckoutUrl(url)
        } else {
            createHotelProductForCheckout(hotelRoom)
        }
    }

    private fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product ID cannot create a product, so the else branch logs a missing extra and
        // shows the generic error without sending a request.
        if (!productId.isBlank()) {
            presenterScope.launch {

                viewState.showLoading()
                try {
                    val params = HotelCreateProductParams(productId)
                    val response = createProduct(params)
                    val url = response.checkoutUrl

                    if (url.isNullOrBlank()) {
                        viewState.showErrorMessage()
                    } else {
                        val checkoutUrl = buildCheckoutUrl(url)
                        viewState.openCheckoutUrl(checkoutUrl)
                    }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val errorMessage = HttpErrorMessages.errorMessage(e)
                        viewState.showHttpError(errorMessage)
                    } else {
                        viewState.showErrorMessage()
                    }
                    Log.tree.error(e, StringDecoder.decode("DRC"))
                }

                // This runs after the try/catch, so the loader is hidden after success and after a
                // caught failure.
                viewState.hideLoading()
            }
        } else {
            val exception = MissingExtraException(StringDecoder.decode("DR1"))
            Log.tree.exception(exception)
            viewState.showErrorMessage()
        }
    }

    private suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatchers.io()) {
            val resp = hotelService.createProduct(params)
            val body = resp.body()
            // A successful status with a null body is thrown like a failed status, so the caller
            // handles both as an HttpException and shows an HTTP error message.
            if (!resp.isSuccessful || body == null) {
                throw HttpException(resp)
            } else {
                body
            }
        }
    }

    private fun buildCheckoutUrl(relativeUrl: String): String {
        val absoluteUrl = UrlResolver.resolve(baseUrl.hostUrl(), relativeUrl)
        val tuid = trackingParams.tuid()
        // A null or blank tracking ID leaves the absolute URL without the extra parameter.
        return if (!tuid.isNullOrBlank()) {
            UrlParams.append(absoluteUrl, StringDecoder.decode("DRB"), trackingParams.tuid())
        } else {
            absoluteUrl
        }
    }
}
