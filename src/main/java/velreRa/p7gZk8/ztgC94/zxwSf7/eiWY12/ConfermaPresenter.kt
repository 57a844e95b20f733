/*
 * Drives a screen that shows a payment card's front and back images and opens a voucher link,
 * reporting every outcome through viewState. On first attach it fetches the card image URLs on the
 * IO dispatcher, shows each side that comes back, and hides the voucher button when no voucher URL
 * exists. frontLoaded and backLoaded track which sides are on screen, so the dismiss callbacks
 * hide the card only once both are gone. A voucher click resolves a final URL through
 * bermudaService before opening it.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.eiWY12

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService
import com.travel.app.base.BasePresenter
import com.travel.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.ConfermaResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.presenterScope
import protection.strings.StringCipher
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.AppDispatchers
import unnamed.ConfermaView
import unnamed.Logger

class ConfermaPresenter(
	private val confermaUrl: String,
	private val voucherUrl: String?,
	private val itemId: String?,
	private val networkAvailable: Boolean
	) : BasePresenter<ConfermaView>() {

	@Inject lateinit var dispatchers: AppDispatchers
	@Inject lateinit var confermaService: ConfermaService
	@Inject lateinit var bermudaService: BermudaService

	private var frontLoaded: Boolean = false
	private var backLoaded: Boolean = false

	/**
	 * Injection runs at construction because the lateinit services are read on first attach;
	 * without it they would throw UninitializedPropertyAccessException.
	 */
	init { (appComponent() as AppComponent.Injector).inject(this) }

	@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
	fun fetchCardDetails(networkAvailable: Boolean) {
		// The network check comes first, so an empty confermaUrl while offline shows no-network
		// rather than a card error.
		if (!networkAvailable)
			viewState.showNoNetwork()
		else if (confermaUrl.isNotEmpty())
			presenterScope.launch {
				val logPrefix = StringCipher.decode("qUHU0")
				val logSuffix = StringCipher.decode("qUHUU")
				try {
					viewState.showCardLoading()
					val (f, b) = fetchCardImageUrls(confermaUrl)
					// When both URLs are missing, the card switches to its missing state, and the
					// two checks below do nothing, so both flags stay false.
					if (f.isNullOrEmpty() && b.isNullOrEmpty()) {
						Logger.tree.error(MissingValueException("$logPrefix$itemId$logSuffix"))
						updateViewState()
					}
					if (!f.isNullOrEmpty()) {
						frontLoaded = true
						viewState.showFrontImage(f)
					}
					if (!b.isNullOrEmpty()) {
						backLoaded = true
						viewState.showBackImage(b)
					}
				} catch (e: Exception) {
					viewState.showCardError()
					Logger.tree.warn("${StringCipher.decode("qUHU6")}$itemId$logSuffix")
				}
			} else {
			viewState.showCardError()
			Logger.tree.error(MissingValueException("${StringCipher.decode("qUHB")}$itemId"))
		}
	}

	/**
	 * Returns the body only for a successful response with a body, so a 200 with no body throws
	 * just as a 500 does.
	 */
	suspend fun fetchCardImageUrls(url: String) = withContext(dispatchers.io) {
			val response = confermaService.getCardImageUrls(url)
			val body = response.body()
			if (response.isSuccessful && body != null)
				body
			else throw HttpException(response)
		}

	/**
	 * Shared by the empty-fetch path and reportLoadError, so both end in the same missing-card
	 * state.
	 */
	fun updateViewState() {
		viewState.hideCard()
		viewState.hideCardActions()
		viewState.showCardMissing()
	}

	override fun onFirstViewAttach() {
		fetchCardDetails(networkAvailable)
		if (voucherUrl == null)
			viewState.hideVoucherButton()
	}

	// The card is hidden only once neither side is shown any more.
	fun markBackDismissed() {
		backLoaded = false
		if (!frontLoaded) viewState.hideCard()
	}

	fun markFrontDismissed() {
		// With both sides shown, dismissing the back keeps the card, and dismissing the front
		// afterwards hides it.
		frontLoaded = false
		if (!backLoaded) viewState.hideCard()
	}

	fun reportLoadError() {
		Logger.tree.error(MissingValueException("${StringCipher.decode("qUH1")}$itemId${StringCipher.decode("qUHn")}"))
		updateViewState()
	}

	fun onPaymentVoucherClicked() {
		if (voucherUrl != null) presenterScope.launch {
			val failureMessage = StringCipher.decode("qUHUS")
			viewState.showLoading()
			try {
				// A null URL makes the !! throw, which the catch below turns into a voucher error.
				val finalUrl = withContext(dispatchers.io) { bermudaService.getBermudaUrl(voucherUrl).await() }
				viewState.openVoucher(finalUrl!!)
			} catch (e: Exception) {
				viewState.showVoucherError()
				Logger.tree.error(e, failureMessage)
			}
			// Runs after both the success path and the caught-failure path, so the loading
			// indicator is cleared either way.
			viewState.hideLoading()
		} else {
			viewState.showVoucherError()
			Logger.tree.error(MissingValueException("${StringCipher.decode("qUHZ")}$itemId${StringCipher.decode("qUHx")}"))
		}
	}

	/**
	 * Uses the caller's current network state instead of the constructor value; the loaded flags
	 * are not reset first.
	 */
	fun retryCardDetails(networkAvailable: Boolean) {
		fetchCardDetails(networkAvailable)
	}
}
