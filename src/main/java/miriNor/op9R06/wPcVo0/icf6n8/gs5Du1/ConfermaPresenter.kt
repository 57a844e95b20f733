/*
 * Presenter for a card-details screen. It fetches front and back card image URLs from
 * ConfermaService on the io dispatcher and pushes them to the view, or switches it to a
 * no-network, error or unavailable state. Two flags record which sides were shown, and the detach
 * callbacks use them so the images are hidden only when both sides are gone. A voucher click
 * resolves a URL through BermudaService and opens it, with a loading indicator around the call.
 * Network changes rerun the card fetch.
 */
package miriNor.op9R06.wPcVo0.icf6n8.gs5Du1

import androidx.annotation.VisibleForTesting

import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService

import moxy.presenterScope

import retrofit2.HttpException

import util.strings.StringDecoder

import com.company.app.base.BasePresenter
import com.company.app.exceptions.MissingExtraException

import unnamed.AppComponent
import unnamed.ConfermaView
import unnamed.CoroutineDispatchers
import unnamed.Logger
import unnamed.unwrap

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean
) : BasePresenter<ConfermaView>() {

    /**
     * Injection runs in init, before any view attaches, so the lateinit services used by
     * onFirstViewAttach are already set.
     */
    init {
        (appComponent as AppComponent.Injector).inject(this)
    }

    @Inject
    lateinit var scope: CoroutineDispatchers

    @Inject
    lateinit var confermaService: ConfermaService

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Set to true only when that side's URL was sent to the view. The detach callbacks read these
     * flags.
     */
    private var frontImageLoaded = false
    private var backImageLoaded = false

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchCardDetails(networkAvailable: Boolean) {
        // The network check comes first, so when offline the view shows no-network even if
        // confermaUrl is empty.
        if (!networkAvailable) {
            viewState.showNoNetwork()
            return
        } else if (confermaUrl.isNotEmpty()) {
            presenterScope.launch {
                try {
                    viewState.showCardLoading()
                    // Any non-success response, or a null body, throws HttpException inside
                    // fetchCardImageUrls and ends up in the catch below.
                    val (front, back) = fetchCardImageUrls(confermaUrl)

                    // When front is "x" and back is null, only showFrontImage runs and only the
                    // front flag becomes true. Only when both are null or empty does the card show
                    // as unavailable.
                    if (front.isNullOrEmpty() && back.isNullOrEmpty()) {
                        Logger.e(MissingExtraException(StringDecoder.decode("rrzX") + itemId + StringDecoder.decode("rrzR")))
                        refreshViewState()
                    } else {
                        // only send images that are provided
                        if (!front.isNullOrEmpty()) {
                            frontImageLoaded = true
                            viewState.showFrontImage(front)
                        }
                        if (!back.isNullOrEmpty()) {
                            backImageLoaded = true
                            viewState.showBackImage(back)
                        }
                    }
                } catch (e: Exception) {
                    viewState.showCardError()
                    Logger.log(StringDecoder.decode("rrzk") + itemId + StringDecoder.decode("rrzR"))
                }
            }
        } else {
            viewState.showCardError()
            Logger.e(MissingExtraException(StringDecoder.decode("rrzw") + itemId))
        }
    }

    // loads the card image urls on the io dispatcher
    private suspend fun fetchCardImageUrls(url: String) = withContext(scope.io()) {
        val response = confermaService.getCardImageUrls(url)
        val cardUrls = response.body()
        // A successful status with an empty (null) body is treated the same as an HTTP failure.
        if (!response.isSuccessful || cardUrls == null) {
            throw HttpException(response)
        }
        cardUrls
    }

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)
        // fetchCardDetails only launches a coroutine, so the voucher is hidden right away without
        // waiting for the images.
        if (voucherUrl == null) {
            viewState.hidePaymentVoucher()
        }
    }

    private fun refreshViewState() {
        viewState.hideCardImages()
        viewState.hideCardDetails()
        viewState.showCardUnavailable()
    }

    /**
     * Detaching one image clears its own flag, so the images are hidden only once both sides
     * have detached without a fresh load in between.
     */
    fun onFrontImageDetached() {
        frontImageLoaded = false
        if (!backImageLoaded) {
            viewState.hideCardImages()
        }
    }

    /**
     * Mirrors onFrontImageDetached: the back side clears the back flag and hides the images only
     * when the front flag is already false.
     */
    fun onBackImageDetached() {
        backImageLoaded = false
        if (!frontImageLoaded) {
            viewState.hideCardImages()
        }
    }

    /**
     * A failed image load in the view falls into the same unavailable state as a response with
     * neither URL.
     */
    fun onCardImageError() {
        Logger.e(MissingExtraException(StringDecoder.decode("rrzy") + itemId + StringDecoder.decode("rrzJ")))
        refreshViewState()
    }

    fun onPaymentVoucherClicked() {
        if (voucherUrl != null) {
            presenterScope.launch {
                viewState.showLoading()
                try {
                    val bermudaUrl = withContext(scope.io()) {
                        bermudaService.getBermudaUrl(voucherUrl).unwrap()
                    }
                    // The view's loading indicator stays up until this call either opens the
                    // voucher or fails.
                    viewState.openPaymentVoucher(bermudaUrl!!)
                } catch (e: Exception) {
                    viewState.showPaymentVoucherError()
                    Logger.error(e, StringDecoder.decode("rrzM"))
                }
                // The catch does not rethrow, so hideLoading runs after both success and failure.
                viewState.hideLoading()
            }
        } else {
            // With no voucherUrl, no coroutine starts and no loading indicator is shown.
            viewState.showPaymentVoucherError()
            Logger.e(MissingExtraException(StringDecoder.decode("rrzP") + itemId + StringDecoder.decode("rrzF")))
        }
    }

    fun onNetworkChanged(
        networkAvailable: Boolean
    ) {
        // Each change runs the full fetch again. The loaded flags are not reset here; only
        // successful loads set them and detach callbacks clear them.
        fetchCardDetails(networkAvailable)
    }
}
