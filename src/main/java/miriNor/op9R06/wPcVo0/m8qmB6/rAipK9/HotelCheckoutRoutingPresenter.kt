/*
 * Sends a hotel room to checkout. If the room already carries a checkout URL, that URL is resolved
 * and opened right away. Otherwise a product is created on the backend from the room's product id,
 * and the URL it returns is opened instead. Both paths meet in buildCheckoutUrl, and the injected
 * fields must be set before either path runs.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import util.strings.StringDecoder

import com.dravavo.app.base.BasePresenter
import com.dravavo.app.exception.MissingExtraException

import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.CheckoutView
import unnamed.CoroutineDispatchers
import unnamed.ErrorMessages
import unnamed.Logger
import unnamed.UrlResolver
import unnamed.UserSession
import unnamed.replace

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<CheckoutView>() {

    @Inject
    lateinit var apiConfig: ApiConfig

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    /**
     * Injection happens during construction, so the lateinit fields are ready before checkout can
     * be called.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    fun checkout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        // Only a null or empty URL triggers product creation; a whitespace-only URL such as " "
        // still goes to buildCheckoutUrl.
        if (checkoutUrl.isNullOrEmpty()) {
            createHotelProductForCheckout(hotelRoom)
        } else {
            val resolvedCheckoutUrl = buildCheckoutUrl(checkoutUrl)
            viewState.openCheckout(resolvedCheckoutUrl)
        }
    }

    fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank product id skips the network call, logs a missing-extra exception and shows a
        // generic error.
        if(!productId.isBlank()) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val productResponse = createProduct(HotelCreateProductParams(productId))

                    val checkoutUrl = productResponse.checkoutUrl
                    // A successful response whose URL is null or blank is still treated as a
                    // failure.
                    if (checkoutUrl.isNullOrBlank()) {
                        viewState.showGenericError()
                    } else {
                        checkoutUrl.let { buildCheckoutUrl(it) }.let { viewState.openCheckout(it) }
                    }
                } catch (e: Exception) {
                    // The HttpException thrown by createProduct for a non-success status or an
                    // empty body lands here and gets a response-specific message; any other
                    // exception gets the generic error.
                    if (e is HttpException)
                        viewState.showError(ErrorMessages.messageFor(e))
                    else
                        viewState.showGenericError()
                    Logger.log(e, StringDecoder.decode("EoEU"))
                }
                // Placed after the try/catch so the loader is hidden after both success and a
                // caught failure.
                viewState.hideLoading()
            }
        } else{
            Logger.e(MissingExtraException(StringDecoder.decode("Eod")))
            viewState.showGenericError()
        }
    }

    /**
     * The service call runs on the IO dispatcher, and the caller resumes in presenterScope with
     * the parsed body.
     */
    suspend fun createProduct(hotelCreateProductParams: HotelCreateProductParams): HotelCreateProductResponse = withContext(coroutineDispatchers.io()) {
        val createProductResponse = hotelService.createProduct(hotelCreateProductParams)
        val hotelCreateProductResponse = createProductResponse.body()
        // A success status with a null body still throws, so callers never receive a null
        // response.
        if (createProductResponse.isSuccessful && hotelCreateProductResponse != null) {
            hotelCreateProductResponse
        } else {
            throw HttpException(createProductResponse)
        }
    }

    // Resolves the checkout URL against the API base URL and applies the session's tracking parameter when one is set.
    fun buildCheckoutUrl(checkoutUrl: String): String {
        var url = UrlResolver.resolve(apiConfig.baseUrl(), checkoutUrl)
        if (!userSession.trackingParam().isNullOrBlank()) {
            url = replace(url, StringDecoder.decode("EoY"), userSession.trackingParam())
        }
        return url
    }
}
