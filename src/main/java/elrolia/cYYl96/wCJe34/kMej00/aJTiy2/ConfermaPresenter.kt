/*
 * Drives a view that shows the front and back images of a card fetched from a URL, and opens a
 * payment voucher link. On first attach it loads the images, or shows a no-network state, and
 * hides the voucher control when no voucher URL was given. Loading runs in the presenter's
 * coroutine scope, with the network call moved to the IO dispatcher, and the response's two URLs
 * decide which images appear. Two flags record which images are showing, so dismissing one hides
 * the image area only once both are gone.
 */
package elrolia.cYYl96.wCJe34.kMej00.aJTiy2

import androidx.annotation.VisibleForTesting

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.ConfermaService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.ConfermaResponse
import com.travel.app.presenter.BasePresenter
import travel.mobile.app.exception.MissingExtraException

import util.strings.StringDecoder

import moxy.presenterScope

import retrofit2.HttpException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppComponent
import unnamed.ConfermaView
import unnamed.DispatcherProvider
import unnamed.Log
import kotlinx.coroutines.rx2.await

class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean
) : BasePresenter<ConfermaView>() {

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var confermaService: ConfermaService

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Fills the lateinit fields above; the dispatchers and services are read after construction,
     * so injection has to happen in the constructor.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    /**
     * Set when the matching image is shown and cleared when it is dismissed; the dismiss handlers
     * read both flags.
     */
    private var frontImageShown: Boolean = false
    private var backImageShown: Boolean = false

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)
        if (voucherUrl == null) viewState.hidePaymentVoucher()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchCardDetails(networkAvailable: Boolean) {
        if (!networkAvailable) {
            viewState.showNoNetwork()
            return
        }

        // An empty URL skips the request and goes straight to the error state, logging the item
        // id.
        if (confermaUrl.isNotEmpty()) {
            presenterScope.launch {
                val missingUrlsMessage = StringDecoder.decode("3DAT")
                val logTag = StringDecoder.decode("3DAm")

                try {
                    viewState.showCardLoading()
                    val response: ConfermaResponse = fetchCardImageUrls(confermaUrl)
                    // Destructures the response into front and back URLs, either of which may be
                    // null or empty.
                    val (frontImageUrl, backImageUrl) = response
                    // The placeholder is used only when both URLs are missing; one URL is enough
                    // to show that side alone.
                    if (frontImageUrl.isNullOrEmpty() && backImageUrl.isNullOrEmpty()) {
                        Log.e(MissingExtraException(missingUrlsMessage + itemId + logTag))
                        showDefaultViews()
                        return@launch
                    }
                    if (!frontImageUrl.isNullOrEmpty()) {
                        frontImageShown = true
                        viewState.showFrontImage(frontImageUrl)
                    }
                    if (!backImageUrl.isNullOrEmpty()) {
                        backImageShown = true
                        viewState.showBackImage(backImageUrl)
                    }
                } catch (e: Exception) {
                    // Any failure lands here, including the HttpException raised for a non-success
                    // response or a missing body.
                    viewState.showCardError()
                    Log.warn("${StringDecoder.decode("3DAi")}$itemId$logTag")
                }
            }
        } else {
            viewState.showCardError()
            val missingConfermaUrlMessage = "${StringDecoder.decode("3DAg")}$itemId"
            Log.e(MissingExtraException(missingConfermaUrlMessage))
        }
    }

    private suspend fun fetchCardImageUrls(url: String): ConfermaResponse =
        withContext(dispatchers.io()) {
            val response = confermaService.getCardImageUrls(url)
            val body = response.body()
            // A non-success status or a null body becomes an exception, so the caller's catch
            // handles it like any other failure.
            if (!response.isSuccessful || body == null) {
                throw HttpException(response)
            }
            body
        }

    fun onFrontImageDismissed() {
        frontImageShown = false
        // Example: with both images shown, dismissing the front leaves the back flag true, so
        // nothing is hidden; dismissing the back afterwards calls hideCardImages.
        if (!backImageShown) viewState.hideCardImages()
    }


    fun onBackImageDismissed() {
        backImageShown = false
        if (!frontImageShown) viewState.hideCardImages()
    }

    fun showDefaultViews() {
        viewState.hideCardImages()
        viewState.showCardPlaceholder()
        viewState.hideCardLoading()
    }

    fun logCardError() {
        val errorMessage = "${StringDecoder.decode("3DAz")}$itemId${StringDecoder.decode("3DAA")}"
        Log.e(MissingExtraException(errorMessage))
        showDefaultViews()
    }

    fun refreshCardDetails(networkAvailable: Boolean) {
        fetchCardDetails(networkAvailable)
    }

    fun onPaymentVoucherClicked() {
        // The voucher URL is passed to the service, which returns the link that gets opened.
        voucherUrl?.let { bermudaUrl ->
            presenterScope.launch {
                viewState.showVoucherLoading()
                try {
                    val paymentVoucherUrl = withContext(dispatchers.io()) {
                        bermudaService.getBermudaUrl(bermudaUrl).await()
                    }
                    viewState.openPaymentVoucher(paymentVoucherUrl!!)
                } catch (e: Exception) {
                    viewState.showVoucherError()
                    Log.error(e, StringDecoder.decode("3DAD3"))
                }
                // This runs after both success and a caught failure, so the loading indicator is
                // cleared either way.
                viewState.hideVoucherLoading()
            }
        } ?: run {
            // Without a voucher URL nothing is requested; the error is shown and logged with the
            // item id.
            viewState.showVoucherError()
            val missingConfermaUrlMessage =
                "${StringDecoder.decode("3DAt")}$itemId${StringDecoder.decode("3DAG")}"
            Log.e(MissingExtraException(missingConfermaUrlMessage))
        }
    }
}
