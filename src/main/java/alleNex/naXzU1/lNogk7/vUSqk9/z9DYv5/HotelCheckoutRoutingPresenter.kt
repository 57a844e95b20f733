/*
 * Resolves a checkout URL for a hotel room and passes it to the view. openCheckout uses the room's
 * own checkout URL when there is one; otherwise it asks the hotel service to create a product on
 * the IO dispatcher and uses the URL from that response. Both paths go through buildAbsoluteUrl
 * before the view opens the URL. Loading indicators wrap only the network path, and every failure
 * ends with an error shown on the view.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.z9DYv5

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse

import security.strings.StringDecoder

import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.AppException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import unnamed.AppSettings
import unnamed.DiComponent
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.HttpErrorMapper
import unnamed.Logger
import unnamed.UrlJoiner

@InjectViewState
internal class HotelCheckoutRoutingPresenter : BasePresenter<LinkActionHandler>() {
    @Inject lateinit var baseUrl: FeatureFlags
    @Inject lateinit var hotelService: HotelService
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var dispatchers: DispatcherProvider

    /**
     * Injection has to run here, before any method reads the lateinit fields, which would throw if
     * read uninjected.
     */
    init {
        (component() as DiComponent.PresenterComponent).inject(this)
    }

    private fun createHotelProductForCheckout(hotelRoom: com.dravavo.app.hotel.model.response.shopping.HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id is logged and shown as an error without any network call.
        if (productId.isNotBlank()) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val res = createProduct(
                        HotelCreateProductParams(productId)
                    )

                    val resultUrl = res.checkoutUrl
                    if (!resultUrl.isNullOrBlank())  {
                        val checkoutUrl = buildAbsoluteUrl(resultUrl)
                        viewState.openCheckoutUrl(checkoutUrl)
                    } else {
                        viewState.showError()
                    }
                } catch (e: Exception) {
                    // This includes the HttpException that createProduct throws for unsuccessful
                    // or bodyless responses, so those get a mapped message instead of the generic
                    // error.
                    if (e is HttpException) {
                        val errorMessage = HttpErrorMapper.toMessage(e)
                        viewState.showErrorMessage(errorMessage)
                    } else {
                        viewState.showError()
                    }
                    Logger.e(e, StringDecoder.decode("Po4"))
                }
                // The catch block does not rethrow, so loading is hidden after both success and a
                // caught failure.
                viewState.hideLoading()
            }
        } else {
            Logger.e(AppException(StringDecoder.decode("PoM")))
            viewState.showError()
        }
    }

    private suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatchers.io()) {
            val response = hotelService.createProduct(params)
            val body = response.body()
            // An unsuccessful call or an empty body is reported as an HTTP error
            if (!response.isSuccessful || body == null) {
                throw HttpException(response)
            }
            body
        }
    }

    fun openCheckout(hotelRoom: com.dravavo.app.hotel.model.response.shopping.HotelRoom) {
        val roomCheckoutUrl = hotelRoom.checkoutUrl
        // Only null or empty sends the room to product creation, so a whitespace-only URL counts
        // as present here.
        if (!roomCheckoutUrl.isNullOrEmpty()) {
            val checkoutUrl = buildAbsoluteUrl(roomCheckoutUrl)
            viewState.openCheckoutUrl(checkoutUrl)
        } else {
            createHotelProductForCheckout(hotelRoom)
        }
    }

    private fun buildAbsoluteUrl(relativeUrl: String): String {
        // The replacement runs on the whole joined URL, so a token coming from the base URL is
        // replaced too.
        return UrlJoiner.join(baseUrl.webBaseUrl(), relativeUrl).let { checkoutUrl ->
            val clientId = settings.clientId()
            // Fills in the client id only when one is configured
            if (!clientId.isNullOrBlank()) {
                checkoutUrl.replace(StringDecoder.decode("PoPq"), settings.clientId())
            } else {
                checkoutUrl
            }
        }
    }
}
