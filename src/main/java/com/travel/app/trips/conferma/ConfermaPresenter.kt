/*
 * Loads the card detail images and a payment voucher link for one item and pushes the results to
 * the view state. On first attach it fetches card details if the network is up and marks the
 * voucher unavailable when there is no voucher URL. Network calls run on the dispatchers' IO
 * context inside presenterScope, and failures are reported to the view and logged. The two
 * expanded flags track which detail sections were shown, so loading is hidden only after both are
 * closed.
 */
package com.travel.app.trips.conferma

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.ConfermaService
import com.travel.app.errors.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import com.example.app.trips.model.response.ConfermaResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException
import unnamed.ComponentProvider
import unnamed.ConfermaView
import unnamed.Logger
import unnamed.SearchOptionsStore
import util.text.StringDecoder

/**
 * networkAvailable only seeds the first fetch, and later changes arrive through onNetworkChanged.
 */
class ConfermaPresenter(
  private val confermaUrl: String,
  private val voucherUrl: String?,
  private val itemId: String?,
  private val networkAvailable: Boolean
) : BasePresenter<ConfermaView>() {

  @Inject
  internal lateinit var dispatchers: SearchOptionsStore
  @Inject
  internal lateinit var confermaService: ConfermaService
  @Inject
  internal lateinit var bermudaService: BermudaService

  // Whether each card detail section is currently shown
  private var primaryDetailsExpanded = false
  private var secondaryDetailsExpanded = false

  /**
   * Injection must run here, before onFirstViewAttach, because reading an unset lateinit service
   * field throws.
   */
  init {
    (component() as ComponentProvider.PresenterComponent).inject(this)
  }

  override fun onFirstViewAttach() {
    networkAvailable.apply {
      fetchCardDetails(this)
    }
    if (voucherUrl == null) {
      viewState.showVoucherUnavailable()
    }
  }

  /**
   * For example, if both sections were shown, closing the secondary one leaves loading visible
   * until the primary one is closed too.
   */
  fun onSecondaryDetailsClosed() {
    secondaryDetailsExpanded = false
    if (!primaryDetailsExpanded) viewState.hideLoading()
  }

  fun onPrimaryDetailsClosed() {
    primaryDetailsExpanded = false
    if (!secondaryDetailsExpanded) viewState.hideLoading()
  }

  /**
   * Logs the item as missing an argument and falls back to showing plain content, footer included.
   */
  fun logItemEvent() {
    Logger.e(MissingArgumentException(StringDecoder.decode("wUQr") + itemId + StringDecoder.decode("wUQU9")))
    showViews()
  }

  /**
   * Without a voucher URL no request is made, and the error is shown at once.
   */
  fun onPaymentVoucherClicked() {
    if (voucherUrl != null) {
      presenterScope.launch {
        viewState.showVoucherLoading()
        try {
          withContext(dispatchers.io()) {
            bermudaService.getBermudaUrl(voucherUrl).await()
          }.apply {
            viewState.showVoucherUrl(this)
          }
        } catch (e: Exception) {
          viewState.showVoucherError()
          Logger.logError(e, StringDecoder.decode("wUQP"))
        }
        // This sits after try/catch, so the voucher spinner is hidden on both success and failure.
        viewState.hideVoucherLoading()
      }
    } else {
      viewState.showVoucherError()
      Logger.e(MissingArgumentException(StringDecoder.decode("wUQUU") + itemId + StringDecoder.decode("wUQUw")))
    }
  }

  fun onNetworkChanged(available: Boolean) {
    fetchCardDetails(available)
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun fetchCardDetails(available: Boolean) {
    if (!available) {
      viewState.showNoNetwork()
      return
    }

    if (confermaUrl.isNotEmpty()) {
      presenterScope.launch {
        try {
          viewState.showLoading()
          val (primaryDetails, secondaryDetails) = fetchCardImageUrls(confermaUrl)
          // When both lists are null or empty, the item is logged as missing data and the plain
          // content is shown instead of an error.
          if (primaryDetails.isNullOrEmpty() && secondaryDetails.isNullOrEmpty()) {
            Logger.e(MissingArgumentException(StringDecoder.decode("wUQ7") + itemId + StringDecoder.decode("wUQt")))
            showViews()
          } else {
            // Each section is shown and flagged independently, so one list may appear while the
            // other is absent.
            if (!primaryDetails.isNullOrEmpty()) {
              primaryDetailsExpanded = true
              viewState.showPrimaryDetails(primaryDetails)
            }
            if (!secondaryDetails.isNullOrEmpty()) {
              secondaryDetailsExpanded = true
              viewState.showSecondaryDetails(secondaryDetails)
            }
          }
        } catch (e: Exception) {
          viewState.showError()
          Logger.log(StringDecoder.decode("wUQY") + itemId + StringDecoder.decode("wUQt"))
        }
      }
    } else {
      viewState.showError()
      Logger.e(MissingArgumentException(StringDecoder.decode("wUQb") + itemId))
    }
  }

  private fun showViews() {
    viewState.apply {
      hideLoading()
      showContent()
      showFooter()
    }
  }

  /**
   * Returns the body only for a successful response with a non-null body; otherwise it throws
   * HttpException carrying the response.
   */
  private suspend fun fetchCardImageUrls(confermaUrl: String): ConfermaResponse {
    return withContext(dispatchers.io()) {
      confermaService.getCardImageUrls(confermaUrl).run {
        val body = body()
        if (!isSuccessful || body == null) {
          throw HttpException(this)
        }
        body
      }
    }
  }
}
