/*
 * Routes a hotel room to a checkout page shown by the view. A room that already carries a checkout
 * URL is opened at once; otherwise a product is created on the backend from the room's product id,
 * and the URL it returns is opened. Creation runs in the presenter's coroutine scope with a
 * loading state around it, and the network call runs on the injected IO dispatcher. Both URLs that
 * get opened go through resolveUrl. Dependencies are injected in init, before any routing call can
 * use them.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.mPT439

import unnamed.Injection.AppComponent
import unnamed.AppDispatchers
import unnamed.ApiErrors
import unnamed.FeatureFlags
import unnamed.Session
import unnamed.UrlUtils
import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import unnamed.HotelCheckoutView

import strings.decoder.StringDecoder

import com.travel.app.error.AppException
import com.travel.app.base.BasePresenter

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import timber.log.Timber

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutView>() {

    @Inject
    lateinit var urlConfig: FeatureFlags

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var dispatcher: AppDispatchers

    init {
        (injector as AppComponent).inject(this)
    }

    /**
     * Only a null or empty stored URL falls through to product creation.
     */
    fun routeToCheckout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        if (!checkoutUrl.isNullOrEmpty()) {
            viewState.openCheckout(resolveUrl(checkoutUrl))
            return
        }
        createHotelProductForCheckout(hotelRoom)
    }

    fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id shows an error without making any network request.
        if (productId.isBlank()) {
            Timber.e(AppException(StringDecoder.decode("LrH")))
            viewState.showError()
            return
        }
        presenterScope.launch {
            viewState.showLoading()
            try {
                val checkoutProduct = createProduct(HotelCreateProductParams(productId))
                val productUrl = checkoutProduct.checkoutUrl
                if (productUrl.isNullOrBlank()) {
                    viewState.showError()
                } else {
                    viewState.openCheckout(resolveUrl(productUrl))
                }
            } catch (e: Exception) {
                // HTTP failures, including those raised by createProduct, get an API-specific
                // message; any other exception gets the generic error.
                if (e is HttpException) {
                    viewState.showHttpError(ApiErrors.messageFor(e))
                } else {
                    viewState.showError()
                }
                Timber.e(e, StringDecoder.decode("LrV"))
            }
            // Runs after both the success path and a caught exception, so loading is cleared
            // either way.
            viewState.hideLoading()
        }
    }

    suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatcher.io) {
            val response = hotelService.createProduct(params)
            val body = response.body()
            // A non-2xx status or an empty body both become an HttpException.
            if (!response.isSuccessful || body == null) throw HttpException(response)
            body
        }
    }

    // Resolves the URL against the configured base URL and adds the session's country code when one is set.
    fun resolveUrl(url: String): String {
        val resolved = UrlUtils.resolve(urlConfig.baseUrl, url)
        val countryCode = session.countryCode
        // The country code is appended after the decoded separator only when it is non-blank.
        return if (countryCode.isNullOrBlank()) resolved else resolved + StringDecoder.decode("Lrc") + session.countryCode
    }
}
