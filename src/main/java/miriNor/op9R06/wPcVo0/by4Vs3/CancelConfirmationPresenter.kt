/*
 * Presenter for the screen shown after a trip cancellation, driving a Moxy view through its
 * viewState. When the view first attaches, it shows the booking reference, builds a
 * CancelConfirmationUi model whose two action handlers call back into this presenter, and logs
 * analytics for the cancelled trip's type. Every branch keys off the nullable tripEventType, and a
 * null or unlisted type falls back to flight resources with no type-specific tracking. The
 * injected fields are set in init, so they are ready before onFirstViewAttach reads them.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.InjectViewState
import util.text.StringDecoder
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import app.travel.client.base.BasePresenter
import app.travel.client.exception.MissingExtraException
import javax.inject.Inject
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AuthStore
import unnamed.BundleBuilder
import unnamed.CancelConfirmationUi
import unnamed.CancelConfirmationView
import unnamed.CancelResult
import unnamed.ConfirmationAction
import unnamed.ConfirmationMessages
import unnamed.Injector
import unnamed.TripRepository

/**
 * A null tripEventType skips the cancellation tracking in trackCancellation, and the actions and
 * icon then behave as for a flight.
 */
@InjectViewState
class CancelConfirmationPresenter(
    private val tripEventType: TripEventType?,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var navigator: Analytics

    @Inject
    lateinit var userInfo: AuthStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var confirmationMessages: ConfirmationMessages

    @Inject
    lateinit var appConfig: ApiConfig

    /**
     * The lateinit fields are populated here; reading any of them before this runs would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as Injector.AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The confirmation is rendered before tracking, so a missing event type only aborts the
        // analytics step and never the UI.
        showCancelConfirmation()
        trackCancellation()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCancelConfirmation() {
        // 显示预订参考号
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("rEYra")) {
            // The reference is shown only when it is non-empty and differs from a decoded marker
            // string.
            viewState.showBookingReference(bookingReference)
        } else {
            // Otherwise the error is logged and no reference is shown, but the rest of the
            // confirmation still renders below.
            Timber.e(MissingExtraException(StringDecoder.decode("rEYrc")))
        }

        // 处理确认邮件文本
        val emailText = confirmationMessages.confirmationEmailText(userInfo.userId)
        // The choice of text depends only on whether emailText is empty: an empty string selects
        // trip_confirmation_without_email, and any other value selects
        // trip_will_send_confirmation.
        val emailTextId = if (emailText.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        // 构造Ui模型
        val confirmationUi = CancelConfirmationUi(
            tripIcon = getTripIconRes(),
            headerText = R.string.trip_cancel_confirmation_header,
            confirmationText = emailTextId,
            confirmationEmailText = emailText,
            primaryAction = ConfirmationAction(
                textRes = R.string.make_new_booking,
                handler = { showCancelResult() }
            ),
            secondaryAction = ConfirmationAction(
                textRes = R.string.view_my_trips,
                handler = { openTripDetails() }
            )
        )
        // The handlers on the primary and secondary actions call showCancelResult and
        // openTripDetails, so those methods run only when the view invokes an action.
        viewState.showCancelConfirmation(confirmationUi)
    }

    /**
     * 构造Bundle并记录分析事件
     */
    private fun trackCancellation() {
        // A null type logs a MissingExtraException and returns before any bundle or event is sent.
        val eventType = tripEventType ?: run {
            // 记录错误并提前返回
            Timber.e(MissingExtraException(StringDecoder.decode("rEYEb")))
            return
        }

        // The event bundle carries the trip type's lineOfBusiness, so every trip type is logged
        // under the same event name.
        val bundle = BundleBuilder(StringDecoder.decode("rEYE4"), eventType.lineOfBusiness).bundle
        analytics.logEvent(StringDecoder.decode("rEYE6"), bundle)

        // 根据行程类型记录视图事件
        when (eventType) {
            // Only these four types send a view event; any other enum value falls to the empty
            // else branch.
            TripEventType.FLIGHT -> navigator.trackFlightView(StringDecoder.decode("rEYEg"))
            TripEventType.HOTEL -> navigator.trackHotelView(StringDecoder.decode("rEYEf"))
            TripEventType.TRAIN -> navigator.trackTrainView(StringDecoder.decode("rEYEK"))
            TripEventType.CAR -> navigator.trackCarView(StringDecoder.decode("rEYEu"))
            else -> {}
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun openTripDetails() {
        // 记录取消事件
        when (tripEventType) {
            // The tracking here mirrors showCancelResult but with different decoded labels; a null
            // type records nothing.
            TripEventType.FLIGHT -> navigator.trackFlightCancellation(StringDecoder.decode("rEYrk"), StringDecoder.decode("rEYrx"))
            TripEventType.HOTEL -> navigator.trackHotelCancellation(StringDecoder.decode("rEYrR"), StringDecoder.decode("rEYr8"))
            TripEventType.TRAIN -> navigator.trackTrainCancellation(StringDecoder.decode("rEYrh"), StringDecoder.decode("rEYrX"))
            TripEventType.CAR -> navigator.trackCarCancellation(StringDecoder.decode("rEYrL"), StringDecoder.decode("rEYrZ"))
            else -> {}
        }

        // 打开行程摘要或行程详情
        if (appConfig.isTripSummaryEnabled) {
            // When the summary flag is on, the view gets tripId and bookingReference, and no
            // lookup in the local trip store happens.
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            // 从Repository获取行程对象
            val trip = tripRepository.getTripStore().getTripByTripId(tripId)
            // The trip comes from the repository's store by id, and a missing trip switches the
            // view to its not-found state instead of showing details.
            if (trip != null) {
                val role = resolveTripRole(trip)
                viewState.showTrip(trip, role)
            } else {
                viewState.showTripNotFound()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCancelResult() {
        // 记录取消结果
        val result = when (tripEventType) {
            TripEventType.FLIGHT -> {
                navigator.trackFlightCancellation(StringDecoder.decode("rEYr5"), StringDecoder.decode("rEYr0"))
                CancelResult.FLIGHT
            }
            TripEventType.HOTEL -> {
                navigator.trackHotelCancellation(StringDecoder.decode("rEYrO"), StringDecoder.decode("rEYrV"))
                CancelResult.HOTEL
            }
            TripEventType.TRAIN -> {
                navigator.trackTrainCancellation(StringDecoder.decode("rEYrW"), StringDecoder.decode("rEYrU"))
                CancelResult.TRAIN
            }
            TripEventType.CAR -> {
                navigator.trackCarCancellation(StringDecoder.decode("rEYrD"), StringDecoder.decode("rEYr1"))
                CancelResult.CAR
            }
            else -> CancelResult.FLIGHT
        }
        viewState.showCancelResult(result)
    }

    /**
     * 确定用户在行程中的角色
     */
    fun resolveTripRole(trip: Trip): AccessMode {
        // The checks run in order, so a user who is both a traveler on the trip and an arranger
        // gets TRAVELER.
        return when {
            trip.containsTraveler(userInfo.userId) -> AccessMode.TRAVELER
            userInfo.currentUser.isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    /**
     * 获取行程对应的图标资源
     */
    fun getTripIconRes(): Int {
        // The fallback to flight_icon matches the FLIGHT default in showCancelResult, so a null
        // type looks like a flight throughout.
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }
}
