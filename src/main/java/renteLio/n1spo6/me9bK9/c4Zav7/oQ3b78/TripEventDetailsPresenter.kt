/*
 * Shows the details of one trip item for one traveler and reports user actions to the analytics
 * tracker under a label built from the item's type. When the view first attaches, it shows the
 * item, then either the booking reference or the traveler, then the traveler event. If
 * shareOnStart is set, it then opens the share dialog. The voucher flow fetches a URL from the
 * service on the IO dispatcher, brackets the fetch with progress calls, and shows either the
 * voucher or an error.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.base.BasePresenter
import app.trip.model.TripItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.await
import unnamed.AdvisoryUtils
import unnamed.AnalyticsTracker
import unnamed.DateFormatUtil
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.TextJoiner
import unnamed.TripEventDetailsView
import util.crypto.StringDecoder

@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripItem,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var repository: DispatcherProvider

    /**
     * This is built once, before init runs the injection, so it may read only tripEvent and none
     * of the lateinit fields.
     */
    val trackingLabel: String = TextJoiner.join(StringDecoder.decode("PVTb"), tripEvent.itemType, StringDecoder.decode("PVTX"))

    init {
        // Every method reads the lateinit fields, so they have to be injected here. Reading one
        // before injection throws UninitializedPropertyAccessException.
        appComponent.injectTripEventDetailsMembers(this)
    }

    fun trackEventView() {
        tracker.trackAttr(trackingLabel, StringDecoder.decode("PVTG"))
    }

    fun showVoucherUrl(voucherUrl: String) {
        viewState.showUrl(voucherUrl)
        tracker.trackMeta(trackingLabel, StringDecoder.decode("PVTN"))
    }

    fun onPaymentVoucherContinueClicked(bookingReference: String) {
        tracker.trackAttr(trackingLabel, StringDecoder.decode("PVT0"))
        // The progress, voucher and error calls run in the launching context; only the fetch
        // switches threads.
        presenterScope.launch {
            viewState.showProgress()
            try {
                val voucherUrl = withContext(repository.io) {
                    bermudaService.getBermudaUrl(bookingReference).await()
                }
                // If the body is null, `!!` throws NullPointerException, which the catch below
                // turns into the error path.
                viewState.showVoucher(voucherUrl!!)
            } catch (e: Exception) {
                viewState.showError()
                Logger.error(e, TextJoiner.join(StringDecoder.decode("PVTVH"), bookingReference, StringDecoder.decode("PVTVT")))
            }
            // Because this sits after the try/catch, progress is hidden after a success or a
            // caught failure.
            viewState.hideProgress()
        }
    }

    fun onShareTrip() {
        val shareMetaInfo = TextJoiner.join(StringDecoder.decode("PVT6"), tripEvent.itemType, StringDecoder.decode("PVTr"))
        tracker.trackAttr(trackingLabel, shareMetaInfo)
        presenterScope.launch {
            viewState.showShareDialog(shareMessage, tripEvent, travelerId)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingReferenceOrTraveler()
        viewState.showTravelerEvent(tripEvent, travelerId)
        // Sharing at start goes through onShareTrip, so it is tracked the same way as a
        // user-triggered share.
        if (shareOnStart) {
            onShareTrip()
        }
    }

    private fun showBookingReferenceOrTraveler() {
        val bookingReference = tripEvent.getBookingReference(travelerId)
        // A blank reference such as "  " counts as missing and falls back to the traveler. If
        // there is no traveler either, neither is shown.
        if (bookingReference != null && !bookingReference.isBlank()) {
            viewState.showBookingReference(bookingReference)
        } else {
            val traveler = tripEvent.getTraveler(travelerId)
            if (traveler != null) {
                viewState.showTraveler(traveler)
            }
        }
    }

    fun showGroupDates() {
        val groupIds = tripEvent.groupIds
        // Missing group ids reach the tracker as null, not as an empty joined string.
        val groupIdsFixed: String? =
            if (groupIds != null) AdvisoryUtils.joinIds(groupIds)
            else null
        val itemStartDate = DateFormatUtil.formatDate(tripEvent.startDate)
        val itemEndDate = DateFormatUtil.formatDate(tripEvent.endDate)

        tracker.trackSegments(trackingLabel, groupIdsFixed, itemStartDate, itemEndDate)
    }
}
