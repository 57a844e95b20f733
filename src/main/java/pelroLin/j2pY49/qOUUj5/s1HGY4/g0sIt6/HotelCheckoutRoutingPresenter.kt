/*
 * Routes a hotel room to its checkout page. If the room already carries a checkout URL, it is made
 * absolute and sent to the view; otherwise a product is created on the server first and the URL it
 * returns is opened. Both paths build the final URL the same way: resolve it against a base URL,
 * then add a tracking parameter when one is set. The network call runs on the I/O dispatcher,
 * while view calls run in the presenter's coroutine scope. Dependencies are injected in init,
 * before any method can run.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.g0sIt6

import com.travel.app.base.BasePresenter
import com.travel.app.errors.MissingDataException
import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import util.text.StringDecoder
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.HttpErrorMapper
import unnamed.Inject
import unnamed.Logger2
import unnamed.MessageFormatter
import unnamed.TrackingParams
import unnamed.UrlResolver

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutRoutingView>() {
    @Inject
    lateinit var baseUrlSource: FeatureFlags

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var trackingParams: TrackingParams

    @Inject
    lateinit var dispatchers: DispatcherProvider

    init {
        (component() as AppComponent.Injector).inject(this)
    }

    fun openCheckout(room: HotelRoom) {
        val checkoutUrl = room.checkoutUrl

        // A null or empty URL falls through to product creation; any other value is opened as is,
        // after resolving.
        if (checkoutUrl.isNullOrEmpty()) {
            // Checkout URL not available -> create product first
            createHotelProductForCheckout(room)
        } else {
            val url = buildAbsoluteUrl(checkoutUrl)
            viewState.openUrl(url)
        }
    }

    fun createHotelProductForCheckout(room: HotelRoom) {
        val productId = room.productId
        // A blank id stops here with a logged error, before any request or loading indicator.
        if (productId.isBlank()) {
            Logger2.logException(MissingDataException(StringDecoder.decode("hM1")))
            viewState.showGenericError()
            return
        }

        presenterScope.launch {
            viewState.showLoading()

            // The loading indicator is hidden after this try/catch, so it goes away both on
            // success and on any caught failure.
            try {
                val requestParams = HotelCreateProductParams(productId)
                val response = createProduct(requestParams)

                val createdCheckoutUrl = response.checkoutUrl
                if (!createdCheckoutUrl.isNullOrBlank()) {
                    val url = buildAbsoluteUrl(createdCheckoutUrl)
                    viewState.openUrl(url)
                } else {
                    viewState.showGenericError()
                }

            } catch (e: Exception) {
                // HTTP errors, including those createProduct throws for a failed or empty
                // response, get a mapped message; other errors get the generic one.
                if (e is HttpException) {
                    val message = HttpErrorMapper.errorMessage(e)
                    viewState.showError(message)
                } else {
                    viewState.showGenericError()
                }

                Logger2.logError(e, StringDecoder.decode("hMh1"))
            }

            viewState.hideLoading()
        }
    }

    fun buildAbsoluteUrl(url: String): String {
        var resolvedUrl = UrlResolver.resolve(baseUrlSource.baseUrl(), url)
        // Append the tracking parameter only when one is set
        if (!trackingParams.trackingParameter().isNullOrBlank()) {
            resolvedUrl = MessageFormatter.appendParameter(resolvedUrl,
                StringDecoder.decode("hMX"),
                trackingParams.trackingParameter()
            )
        }
        return resolvedUrl
    }

    suspend fun createProduct(requestParams: HotelCreateProductParams): HotelCreateProductResponse {
        // A successful response with a null body also throws HttpException, so the caller reports
        // it the same way as a failed status.
        return withContext(dispatchers.io()) {
            val response = hotelService.createProduct(requestParams)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@withContext body
            } else {
                throw HttpException(response)
            }
        }
    }
}
