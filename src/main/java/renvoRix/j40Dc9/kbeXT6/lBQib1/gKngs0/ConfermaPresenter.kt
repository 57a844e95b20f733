/*
 * Loads a card's front and back image URLs and a payment voucher URL for a Moxy view, and drives
 * the view's loading, content, error and no-network states. On first attach it fetches the card
 * images and, with no voucher link, shows the no-voucher state. Network calls run on the injected
 * dispatcher and results return to presenterScope for view updates. Two flags record which images
 * are on screen, so loading is hidden only once both have been hidden.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.gKngs0

import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService

import com.travel.app.exceptions.MissingExtraException
import com.travel.app.presenter.BasePresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.ConfermaResponse

import util.strings.StringDecoder

import moxy.presenterScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import unnamed.ConfermaView
import unnamed.DispatcherProvider
import unnamed.Inject
import unnamed.Logger
import unnamed.VisibleForTesting
import unnamed.await

class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean
) : BasePresenter<ConfermaView>() {

    @Inject
    lateinit var repository: DispatcherProvider

    @Inject
    lateinit var confermaService: ConfermaService

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Set when an image URL is sent to the view and cleared by the matching hidden callback.
     */
    private var frontImageShown = false
    private var backImageShown = false

    init {
        // Fills the lateinit services, which every network path below needs.
        appComponent().inject(this)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchCardDetails(networkAvailable: Boolean) {
        // Uses the parameter, not the constructor property, so a retry can pass fresh
        // connectivity.
        if (!networkAvailable) {
            viewState.showNoNetwork()
            return
        }

        if (confermaUrl.isNotEmpty()) {
            presenterScope.launch {
                val messagePrefix = StringDecoder.decode("WWUz")
                val messageSuffix = StringDecoder.decode("WWUL")

                try {
                    viewState.showLoading()
                    val (front, back) = fetchCardImageUrls(confermaUrl)
                    // Shows each non-empty URL on its own; front "a.png" with a null back shows
                    // only the front. Only when both are null or empty does it log and fall back
                    // to plain content.
                    if (!front.isNullOrEmpty() || !back.isNullOrEmpty()) {
                        if (!front.isNullOrEmpty()) {
                            frontImageShown = true
                            viewState.showFrontImage(front)
                        }
                        if (!back.isNullOrEmpty()) {
                            backImageShown = true
                            viewState.showBackImage(back)
                        }
                    } else {
                        Logger.error(MissingExtraException("$messagePrefix$itemId$messageSuffix"))
                        refreshViews()
                    }
                } catch (e: Exception) {
                    viewState.showError()
                    Logger.warning(msg = "${StringDecoder.decode("WWUb")}$itemId$messageSuffix")
                }
            }
        } else {
            viewState.showError()
            Logger.error(MissingExtraException("${StringDecoder.decode("WWUn")}$itemId"))
        }
    }

    private suspend fun fetchCardImageUrls(templateUrl: String): ConfermaResponse {
        return withContext(repository.dispatcher()) {
            val etResponse = confermaService.getCardImageUrls(templateUrl)
            val confermaResponse = etResponse.body()
            // A non-2xx status and a successful response with a null body are both thrown as
            // HttpException.
            if (!etResponse.isSuccessful || confermaResponse == null) {
                throw HttpException(etResponse)
            }
            confermaResponse
        }
    }

    private fun refreshViews() {
        viewState.hideLoading()
        viewState.showContent()
        viewState.showActions()
    }

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)
        // Runs whether or not the card fetch succeeds, since that fetch only launches a coroutine.
        if (voucherUrl == null) {
            viewState.showNoVoucher()
        }
    }

    /**
     * Clears the back flag and hides loading only if the front is also gone.
     */
    fun onBackImageHidden() {
        backImageShown = false
        if (!frontImageShown) {
            viewState.hideLoading()
        }
    }

    fun onFrontImageHidden() {
        frontImageShown = false
        if (!backImageShown) {
            viewState.hideLoading()
        }
    }

    fun reportVoucherError() {
        Logger.error(
            MissingExtraException(
                "${StringDecoder.decode("WWU4")}$itemId${StringDecoder.decode("WWUf")}"
            )
        )
        refreshViews()
    }

    fun onPaymentVoucherClicked() {
        val voucherLink = voucherUrl
        if (voucherLink != null) {
            presenterScope.launch {
                viewState.showVoucherLoading()
                try {
                    val url = withContext(repository.dispatcher()) { bermudaService.getBermudaUrl(voucherLink).await() }
                    // A null URL makes !! throw, which the catch below reports as a voucher error.
                    viewState.showVoucher(url!!)
                } catch (unhandledException: Exception) {
                    viewState.showVoucherError()
                    Logger.error(unhandledException, StringDecoder.decode("WWUW"))
                }
                // Reached after both success and the caught error, so voucher loading is always
                // hidden.
                viewState.hideVoucherLoading()
            }
        } else {
            viewState.showVoucherError()
            Logger.error(
                MissingExtraException(
                    "${StringDecoder.decode("WWUl")}$itemId${StringDecoder.decode("WWUM")}"
                )
            )
        }
    }

    /**
     * Lets the view retry with its current network state.
     */
    fun retryFetchCardDetails(networkAvailable: Boolean) {
        fetchCardDetails(networkAvailable)
    }
}
