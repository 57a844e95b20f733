/*
 * Presenter for a confirmation view that loads up to two card image URLs from confermaUrl when the
 * view first attaches, shows each non-empty one, and loads a voucher URL on demand. The fetch
 * checks network first, then calls ConfermaService on the IO dispatcher, and the view reports
 * loading, card, error or hidden states. Two flags record which cards are showing. The close
 * handlers clear these flags, and the card area is hidden only after both flags are false.
 */
package pelroLin.j2pY49.qOUUj5.rex169.uEhGI2

import androidx.annotation.VisibleForTesting
import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.ConfermaService
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.ConfermaResponse
import moxy.presenterScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.runtime.StringDecoder
import retrofit2.HttpException
import javax.inject.Inject
import unnamed.AppDispatchers
import unnamed.ConfermaView
import unnamed.Logger
import unnamed.await

class ConfermaPresenter(
    private val confermaUrl: String,
    private val voucherUrl: String?,
    private val itemId: String?,
    private val networkAvailable: Boolean
) : BasePresenter<ConfermaView>() {

    @Inject
    lateinit var dispatchers: AppDispatchers
    @Inject
    lateinit var confermaService: ConfermaService
    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * These flags are set true only when the fetch returns a non-empty URL for that card. Only the
     * close handlers clear them.
     */
    private var cardOneLoaded = false
    private var cardTwoLoaded = false

    init {
        // Injection must finish before onFirstViewAttach, because reading an unset lateinit
        // service throws.
        appComponent().inject(this)
    }

    /**
     * Returns the body only for a successful response with a non-null body. Any other response
     * throws HttpException, which the catch in fetchCardDetails turns into the cards error.
     */
    private suspend fun fetchCardImageUrls(url: String): ConfermaResponse = withContext(dispatchers.io()) {
        val confermaResponse = confermaService.getCardImageUrls(url)
        val responseBody = confermaResponse.body()
        if (confermaResponse.isSuccessful && responseBody != null) {
            responseBody
        } else {
            throw HttpException(confermaResponse)
        }
    }

    override fun onFirstViewAttach() {
        fetchCardDetails(networkAvailable)
        // A missing voucher URL only changes the voucher state. The card fetch above still runs.
        if(voucherUrl == null){
            viewState.showVoucherUnavailable()
        }
    }

    fun retryFetchCardDetails(networkAvailable: Boolean) {
        fetchCardDetails(networkAvailable)
    }

    fun onFirstCardClosed(){
        cardOneLoaded = false
        // If the second card is still showing, closing the first one leaves the card area visible.
        if(!cardOneLoaded  && !cardTwoLoaded) {
            viewState.hideCards()
        }
    }

    fun onSecondCardClosed(){
        cardTwoLoaded = false
        if(!cardOneLoaded  && !cardTwoLoaded) {
            viewState.hideCards()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchCardDetails(networkAvailable: Boolean) {
        // Branches are checked in order. With no network, the no-network state is shown even if
        // confermaUrl is empty, and an empty URL shows an error without making a request.
        when {
            !networkAvailable -> viewState.showNoNetwork()
            confermaUrl.isNotEmpty() -> presenterScope.launch {
                try {
                    viewState.showLoading()
                    val (cardOne, cardTwo) = fetchCardImageUrls(confermaUrl)
                    // For example, if cardOne is a URL and cardTwo is null, only card one is shown
                    // and only cardOneLoaded becomes true. If both are null or empty, the
                    // missing-data path runs instead.
                    if (!cardOne.isNullOrEmpty() || !cardTwo.isNullOrEmpty()) {
                        if (!cardOne.isNullOrEmpty()) {
                            cardOneLoaded = true
                            viewState.showCardOne(cardOne)
                        }
                        if (!cardTwo.isNullOrEmpty()) {
                            cardTwoLoaded = true
                            viewState.showCardTwo(cardTwo)
                        }
                    } else {
                        Logger.error(MissingDataException("${StringDecoder.decode("1h7W")}$itemId${StringDecoder.decode("1h7P")}"))
                        resetViews()
                    }
                } catch (e: Exception) {
                    viewState.showCardsError()
                    Logger.warn("${StringDecoder.decode("1h7t")}$itemId${StringDecoder.decode("1h7P")}")
                }
            }
            else -> {
                viewState.showCardsError()
                Logger.error(MissingDataException("${StringDecoder.decode("1h7x")}$itemId"))
            }
        }
    }

    private fun resetViews() {
        viewState.hideCards()
        viewState.hidePaymentVoucher()
        viewState.hideLoading()
    }

    fun showItemError() {
        Logger.error(MissingDataException("${StringDecoder.decode("1h7L")}$itemId${StringDecoder.decode("1h7V")}"))
        resetViews()
    }

    fun onPaymentVoucherClicked() {
        // The catch also covers a null result, because the !! throws inside the try.
        // hideVoucherLoading runs after both success and failure.
        voucherUrl?.also {
            presenterScope.launch {
                viewState.showVoucherLoading()
                try {
                    val cardUrl = withContext(dispatchers.io()) {
                        bermudaService.getBermudaUrl(it).await()
                    }
                    viewState.showVoucher(cardUrl!!)
                } catch (exception: Exception) {
                    viewState.showVoucherError()
                    Logger.error(exception, StringDecoder.decode("1h7hh"))
                }
                viewState.hideVoucherLoading()
            }
        } ?: run {
            viewState.showVoucherError()
            Logger.error(MissingDataException("${StringDecoder.decode("1h7f")}$itemId${StringDecoder.decode("1h7m")}"))
        }
    }

}
