/*
 * Sends a hotel room to a checkout page: a room with its own checkout URL opens it directly, and a
 * room without one first has a product created on the server, whose returned URL is then opened.
 * Relative URLs are resolved against a stored base URL, and the session's entity id is appended
 * when present. All loading, error and navigation output goes through the view state.
 */
package com.travel.app.hotel.details

import com.dravavo.app.hotel.model.request.HotelCreateProductParams
import com.dravavo.app.hotel.model.request.HotelService
import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelRoom

import com.travel.app.errors.MissingExtraException
import com.travel.app.base.BasePresenter

import util.text.StringDecoder

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import unnamed.Components.AppComponent
import unnamed.DispatcherProvider
import unnamed.HotelCheckoutRoutingView
import unnamed.HttpErrorMessages
import unnamed.Inject
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.SessionStore
import unnamed.UrlBuilder
import unnamed.UrlResolver

@InjectViewState
class HotelCheckoutRoutingPresenter : BasePresenter<HotelCheckoutRoutingView>() {

    @Inject
    lateinit var baseUrlProvider: PreferenceStore

    @Inject
    lateinit var hotelService: HotelService

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * The lateinit fields are filled here, so they are set before any public method can read them.
     */
    init {
        (appComponent() as AppComponent).inject(this)
    }

    /**
     * Runs the call on the background dispatcher and returns the body only when the status is
     * successful and the body is non-null; every other outcome throws HttpException, so the caller
     * handles them in one catch.
     */
    suspend fun createProduct(params: HotelCreateProductParams): HotelCreateProductResponse {
        return withContext(dispatchers.background()) {
            val response = hotelService.createProduct(params)
            val productResponse = response.body()
            if (response.isSuccessful && productResponse != null) {
                productResponse
            } else {
                throw HttpException(response)
            }
        }
    }

    fun resolveCheckoutUrl(relativeCheckoutUrl: String): String {
        val resolvedUrl = UrlResolver.resolve(baseUrlProvider.baseUrl(), relativeCheckoutUrl)
        val entityId = sessionStore.entityId()
        // A null or blank entity id returns the resolved URL unchanged; otherwise the URL gets
        // exactly one extra query parameter.
        return if (entityId.isNullOrBlank()) {
            resolvedUrl
        } else {
            UrlBuilder.addParameter(resolvedUrl, StringDecoder.decode("xQa"), sessionStore.entityId())
        }
    }

    fun createHotelProductForCheckout(hotelRoom: HotelRoom) {
        val productId = hotelRoom.productId
        // A blank id cannot create a product, so the error is reported and shown without a network
        // call or loading indicator.
        if (productId.isBlank()) {
            Logger.report(
                MissingExtraException(StringDecoder.decode("xQV"))
            )
            viewState.showGenericError()
            return
        }

        presenterScope.launch {
            viewState.showLoading()
            try {
                val productResponse = createProduct(
                    HotelCreateProductParams(productId)
                )

                val checkoutUrl = productResponse.checkoutUrl
                // A successful response that lacks a usable URL still counts as a failure.
                if (checkoutUrl.isNullOrBlank()) {
                    viewState.showGenericError()
                } else {
                    viewState.openCheckoutUrl(resolveCheckoutUrl(checkoutUrl))
                }
            } catch (e: Exception) {
                // An HTTP error response carries a message to show; anything else gets the generic error.
                if (e is HttpException) {
                    viewState.showError(HttpErrorMessages.messageFor(e))
                } else {
                    viewState.showGenericError()
                }
                Logger.log(e, StringDecoder.decode("xQm"))
            }
            // Placed after the try/catch so the loader is hidden on success and on every caught
            // exception.
            viewState.hideLoading()
        }
    }

    fun openCheckout(hotelRoom: HotelRoom) {
        val checkoutUrl = hotelRoom.checkoutUrl
        // This checks for empty rather than blank, so a URL such as " " is opened directly instead
        // of falling back to product creation.
        if (!checkoutUrl.isNullOrEmpty()) {
            viewState.openCheckoutUrl(resolveCheckoutUrl(checkoutUrl))
        } else {
            createHotelProductForCheckout(hotelRoom)
        }
    }

}
