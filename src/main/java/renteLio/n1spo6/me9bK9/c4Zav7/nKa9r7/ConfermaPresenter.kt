/*
 * Fetches two image URLs for an item from a fixed endpoint and pushes each non-empty one to a
 * UrlView; if neither is usable, it logs the item id and switches the view to loading, retry and
 * empty states. Two flags record which images are on screen, so showLoading is called only after
 * both are hidden. Voucher clicks resolve a final URL through a second service and open it, or
 * open a fallback page. Network calls run on the io dispatcher inside presenterScope.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.nKa9r7

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService
import com.travel.app.base.BasePresenter
import com.travel.app.error.ApiException
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.ConfermaResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException
import security.crypto.StringDecoder
import unnamed.DaggerAppComponent
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.UrlView
import unnamed.await

class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean
) : BasePresenter<UrlView>() {

    @Inject
    lateinit var repository: DispatcherProvider

    @Inject
    lateinit var confermaService: ConfermaService

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Set when the card URL goes to shareUrl and cleared by onCardImageHidden; read together with
     * secondImageShown.
     */
    private var cardImageShown = false
    private var secondImageShown = false

    /**
     * Injection runs in the constructor, so the lateinit services are set before onFirstViewAttach
     * uses them.
     */
    init {
        (presenterInjector() as DaggerAppComponent.PresenterInjector).injectConfermaMembers(this)
    }

    // Loads the card and QR image URLs and passes the non-empty ones to the view.
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchCardDetails(networkAvailable: Boolean) {
        // The parameter, not the constructor field, is checked, so a retry can pass a fresh
        // connectivity value.
        if (!networkAvailable) {
            viewState.showError()
            return
        }

        // An empty URL skips the request; content is shown and the item id is logged.
        if (confermaUrl.isEmpty()) {
            viewState.showContent()
            Logger.error(ApiException(StringDecoder.decode("PVHj") + itemId))
            return
        }

        presenterScope.launch {
            val emptyDataMsg = StringDecoder.decode("PVHV")
            val msgSuffix = StringDecoder.decode("PVHP")

            try {
                viewState.close()

                val (imageUrl, qrImageUrl) = fetchCardImageUrls(confermaUrl)
                if (!imageUrl.isNullOrEmpty() || !qrImageUrl.isNullOrEmpty()) {
                    if (!imageUrl.isNullOrEmpty()) {
                        cardImageShown = true
                        viewState.shareUrl(imageUrl)
                    }

                    if (!qrImageUrl.isNullOrEmpty()) {
                        secondImageShown = true
                        viewState.showImage(qrImageUrl)
                    }
                } else {
                    // Reached when both URLs are null or empty, e.g. imageUrl "" and qrImageUrl
                    // null.
                    Logger.error(ApiException(emptyDataMsg + itemId + msgSuffix))
                    resetViews()
                }
            } catch (e: Exception) {
                // Any failure, including the HttpException thrown below, shows content and logs
                // only a warning.
                viewState.showContent()
                Logger.warn(StringDecoder.decode("PVHA") + itemId + msgSuffix)
            }
        }
    }

    private suspend fun fetchCardImageUrls(url: String): ConfermaResponse = withContext(repository.io()) {
        val confermaResponse = confermaService.getCardImageUrls(url)
        // A body is returned only for a successful status; a null body or a failed status throws
        // HttpException wrapping the response.
        confermaResponse.body()?.takeIf { confermaResponse.isSuccessful }
            ?: throw HttpException(confermaResponse)
    }

    private fun resetViews() {
        viewState.showLoading()
        viewState.showRetry()
        viewState.showEmpty()
    }

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)

        // Called at once, without waiting for the coroutine launched by fetchCardDetails.
        if (voucherUrl == null) {
            viewState.hideLoading()
        }
    }

    fun onSecondImageHidden() {
        secondImageShown = false
        // If the card image is still shown, hiding the QR image leaves the view unchanged.
        if (!cardImageShown) {
            viewState.showLoading()
        }
    }

    fun onCardImageHidden() {
        cardImageShown = false
        if (!secondImageShown) {
            viewState.showLoading()
        }
    }

    fun reportMissingItem() {
        Logger.error(ApiException(StringDecoder.decode("PVHh") + itemId + StringDecoder.decode("PVHVF")))
        resetViews()
    }

    fun onPaymentVoucherClicked() {
        if (voucherUrl != null) {
            presenterScope.launch {
                viewState.showProgress()
                try {
                    val finalUrl = withContext(repository.io()) {
                        bermudaService.getBermudaUrl(voucherUrl).await()
                    }
                    // A null URL throws here and is handled by the catch, which opens the fallback
                    // page.
                    viewState.openUrl(finalUrl!!)
                } catch (e: Exception) {
                    viewState.openPage()
                    Logger.error(e, StringDecoder.decode("PVHd"))
                }
                // Runs after both the success and the caught-failure paths.
                viewState.hideProgress()
            }
        } else {
            viewState.openPage()
            Logger.error(ApiException(StringDecoder.decode("PVHVV") + itemId + StringDecoder.decode("PVHVP")))
        }
    }

    fun retryFetchCardDetails(networkAvailable: Boolean) {
        // The visibility flags are not reset, so a retry keeps their current values.
        fetchCardDetails(networkAvailable)
    }
}
