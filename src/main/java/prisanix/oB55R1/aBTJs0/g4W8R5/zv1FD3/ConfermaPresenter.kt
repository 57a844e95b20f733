/*
 * Drives a card-and-voucher screen. On first attach it fetches front and back card image URLs on
 * the IO dispatcher and pushes them to the view, or shows a no-network, error or unavailable state
 * instead. Two flags record which images were shown, so the view's clear callbacks hide the image
 * area only once both sides are gone. A voucher tap resolves a URL through a second service and
 * opens it, with progress shown around the call.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.zv1FD3

import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService

import mvp.presenterScope

import util.strings.StringDecoder

import retrofit2.HttpException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ConfermaView
import unnamed.DispatcherProvider
import unnamed.Inject
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.VisibleForTesting
import unnamed.await

import com.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.ConfermaResponse
import com.travel.app.base.BasePresenter

/**
 * The networkAvailable constructor value drives only the first fetch; retries pass a fresh value.
 */
class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean,
) : BasePresenter<ConfermaView>() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var confermaService: ConfermaService

    @Inject
    lateinit var bermudaService: BermudaService

    // Whether the front / back side of the card is currently shown
    private var frontImageReady = false
    private var backImageReady = false

    /**
     * Injection runs at construction, so the lateinit services are set before onFirstViewAttach
     * starts the first fetch.
     */
    init {
        (appComponent as PresenterComponent.Builder)
            .inject(this)
    }

    @VisibleForTesting(otherwise = 2)
    fun fetchCardDetails(networkAvailable: Boolean) {
        if (!networkAvailable) {
            viewState.showNoNetwork()
            return
        }

        // An empty card URL skips the network entirely and goes straight to the error state.
        if (confermaUrl.isNotEmpty()) {
            presenterScope.launch() {
                val prefix = StringDecoder.decode("mM3Mm")
                val suffix = StringDecoder.decode("mM3MK")
                try {
                    viewState.showCardLoading()
                    val cardImageUrls = fetchCardImageUrls(confermaUrl)
                    val frontImageUrl = cardImageUrls.component1()
                    val backImageUrl = cardImageUrls.component2()

                    // A response with neither image is treated as an unavailable card, not as an
                    // error, and is logged with the item id.
                    if (frontImageUrl.isNullOrEmpty() && backImageUrl.isNullOrEmpty()) {
                        Logger.e(MessageException("$prefix$itemId$suffix"))
                        resetView()
                        return@launch
                    }

                    // Each side is handled on its own, so a card with only a front URL shows just
                    // the front.
                    if (!frontImageUrl.isNullOrEmpty()) {
                        frontImageReady = true
                        viewState.showFrontImage(frontImageUrl)
                    }

                    if (!backImageUrl.isNullOrEmpty()) {
                        backImageReady = true
                        viewState.showBackImage(backImageUrl)
                    }
                } catch (e: Exception) {
                    viewState.showCardError()
                    Logger.log("${StringDecoder.decode("mM3Me")}$itemId$suffix")
                }
            }
        } else {
            viewState.showCardError()
            val prefix = StringDecoder.decode("mM3h")
            Logger.e(MessageException(prefix.plus(itemId)))
        }
    }

    private suspend fun fetchCardImageUrls(url: String): ConfermaResponse {
        return withContext(dispatcherProvider.io()) {
            val response = confermaService.getCardImageUrls(url)
            // Returns the body only for a successful response with a non-null body; otherwise it
            // throws HttpException carrying the response.
            return@withContext response.body()
                ?.takeIf { response.isSuccessful } ?: throw HttpException(response)
        }
    }

    private fun resetView() {
        viewState.hideCardImages()
        viewState.hideCardDetails()
        viewState.showCardUnavailable()
    }

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)
        // Without a voucher URL the voucher control is hidden, so onPaymentVoucherClicked normally
        // sees a non-null URL.
        if (voucherUrl == null) {
            viewState.hideVoucher()
        }
    }

    /**
     * Example: front shown and back cleared leaves frontImageReady true, so the images stay
     * visible; clearing the front afterwards hides them.
     */
    fun clearBackImage() {
        backImageReady = false
        if (!frontImageReady) {
            viewState.hideCardImages()
        }
    }

    fun clearFrontImage() {
        frontImageReady = false
        if (!backImageReady) {
            viewState.hideCardImages()
        }
    }

    /**
     * Gives the same end state as a response with no image URLs: logged, then shown as
     * unavailable.
     */
    fun logItemError() {
        Logger.e(MessageException("${StringDecoder.decode("mM3X")}$itemId${StringDecoder.decode("mM3n")}"))
        resetView()
    }

    fun onPaymentVoucherClicked() {
        if (voucherUrl != null) {
            presenterScope.launch() {
                viewState.showProgress()
                try {
                    val bermudaUrl = withContext(dispatcherProvider.io()) {
                        bermudaService
                            .getBermudaUrl(voucherUrl)
                            .await()
                    }
                    // A null URL throws here inside the try, so it ends in the voucher error path.
                    viewState.openVoucherUrl(bermudaUrl!!)
                } catch (e: Exception) {
                    viewState.showVoucherError()
                    Logger.error(e, StringDecoder.decode("mM3p"))
                }
                // Runs after both success and the catch, so the progress indicator is always
                // removed.
                viewState.hideProgress()
            }
        } else {
            viewState.showVoucherError()
            Logger.e(MessageException("${StringDecoder.decode("mM3T")}$itemId${StringDecoder.decode("mM3B")}"))
        }
    }

    fun retryFetchCardDetails(networkAvailable: Boolean) {
        fetchCardDetails(networkAvailable)
    }
}
