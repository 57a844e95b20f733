/*
 * Abstract base activity that turns checkout presenter callbacks into Android screen changes and
 * routes incoming deep links. Most callbacks build an Intent, add extras or flags, start the
 * target activity and then call closeScreen(true). handleDeepLink asks the cutback presenter's
 * parser to classify a URI. For app links it reads query parameters and picks a branch by host,
 * calling presenter methods or viewState commands, which Moxy replays on attached views. navigator
 * must be injected through injectDependencies before navigateToHome or showNavigationEvent run.
 */
package mxYq.wYds.S8Wd.VWwn.wbDi

import base.BaseActivity
import base.CheckoutCutbackView
import base.CutoverView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import core.strings.StringDecoder

import android.content.Intent

import di.ActivityComponent
import di.CheckoutComponent

import features.Feature

import javax.inject.Inject

import com.travel.app.trips.summary.TripSummaryActivity
import com.travel.app.trips.data.model.booking.TripRefreshButton
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.TripDetails
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.BookingType
import com.travel.app.checkout.navigation.NavigationEvent
import com.travel.app.checkout.navigation.Navigator
import com.travel.app.checkout.navigation.Route
import com.travel.app.triprefresh.list.TripRefreshListActivity
import com.travel.app.triprefresh.summary.TripRefreshSummaryActivity
import com.travel.app.triprefresh.summary.TripSummaryParams
import com.travel.app.search.SearchFormActivity
import com.travel.app.confirmation.CancelConfirmationActivity
import com.travel.app.confirmation.ChangeConfirmationActivity

import searchform.SearchFormType

/**
 * Most view callbacks are final; injectDependencies, showErrorDialog, handleDeepLink and
 * provideCutoverPresenter stay overridable for subclasses.
 */
abstract class BaseGlobalCheckoutActivity : BaseActivity(),
    CutoverView,
    CheckoutCutbackView {

    /**
     * Moxy creates and binds this presenter; handleDeepLink also uses its deepLinkParser,
     * configManager and viewState.
     */
    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    /**
     * Built by provideCutoverPresenter because that method carries ProvidePresenter.
     */
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * The cast throws ClassCastException if the holder is not a CheckoutComponent, so subclasses
     * must be hosted under that component.
     */
    override fun injectDependencies(componentHolder: ActivityComponent) {
        (componentHolder as CheckoutComponent).inject(this)
    }

    final override fun isSwipeBackEnabled() = true

    final override fun showGenericError() {
        // The message comes from a string resource ID written as a literal number.
        showErrorMessage(getString(2132017534))
    }

    final override fun navigateToHome() {
        navigator.openHome(this)
        // Closing after opening home keeps this checkout screen out of the back stack.
        closeScreen(true)
    }

    /**
     * bookingType may be null; the receiving activity has to read the same decoded keys these
     * extras are stored under.
     */
    final override fun showChangeConfirmation(bookingType: BookingType?, bookingId: String, flowId: String) {
        startActivity(Intent(this, ChangeConfirmationActivity::class.java).apply {
            putExtra(StringDecoder.decode("IwU"), bookingType)
            putExtra(StringDecoder.decode("IwX"), bookingId)
            putExtra(StringDecoder.decode("Iwg"), flowId)
        })
        closeScreen(true)
    }

    final override fun showSearchForm(searchFormType: SearchFormType) {
        startActivity(SearchFormActivity.newIntent(this, searchFormType, null, null)
            .apply {
                // REORDER_TO_FRONT brings an existing search form instance forward instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            })
        closeScreen(true)
    }

    final override fun showCancelConfirmation(bookingType: BookingType?, bookingId: String, flowId: String) {
        startActivity(Intent(this, CancelConfirmationActivity::class.java).apply {
            putExtra(StringDecoder.decode("Iwy"), bookingType)
            putExtra(StringDecoder.decode("IwA"), bookingId)
            putExtra(StringDecoder.decode("Iwv"), flowId)
        })
        closeScreen(true)
    }

    final override fun showNavigationEvent(eventType: NavigationEvent) {
        navigator.handleEvent(this, eventType)
    }

    /**
     * Unlike openTripSummary, this adds a header extra and sets no flags, so a new instance is
     * stacked.
     */
    final override fun showTripSummary(tripDetails: TripDetails, tripRefreshButton: TripRefreshButton) {
        val header = getString(2132017362)
        startActivity(TripSummaryActivity.newIntent(this, tripDetails, tripRefreshButton)
            .apply {
                putExtra(StringDecoder.decode("Iwe"), header)
            })
        closeScreen(true)
    }

    final override fun openTripSummary(tripDetails: TripDetails, tripRefreshButton: TripRefreshButton) {
        startActivity(TripSummaryActivity.newIntent(this, tripDetails, tripRefreshButton)
            .apply {
                // CLEAR_TOP finishes activities above an existing summary instance rather than
                // adding another.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        closeScreen(true)
    }

    final override fun showTripSummaryForService(bookingType: BookingType, bookingId: String, hotelCoolOffCount: Int, tripRefreshButton: TripRefreshButton) {
        // The feature flag is read when the call runs and passed into the intent, so the summary
        // screen does not check it again.
        val cQuadroLaunchEnabled = configManager.isEnabled(Feature.C_QUADRO_LAUNCH)
        startActivity(TripSummaryActivity.newBookingIntent(this, bookingType, bookingId, hotelCoolOffCount, tripRefreshButton, cQuadroLaunchEnabled)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        closeScreen(true)
    }

    final override fun showTripRefreshList() {
        val header = getString(2132017363)
        startActivity(Intent(this, TripRefreshListActivity::class.java)
            .apply {
                // The header extra and the reorder flag are both set on the same intent before it
                // starts.
                putExtra(StringDecoder.decode("Iww"), header)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            })
        closeScreen(true)
    }

    override fun showErrorDialog(errorTitle: String, errorMessage: String) {
        // The title goes through formatTitle; both null arguments are left to showAlert's
        // handling.
        showAlert(errorMessage, null, formatTitle(errorTitle), null)
    }

    /**
     * Returns true when the URI was handled here and false so the caller can fall back.
     */
    override fun handleDeepLink(uri: String): Boolean {
        return when (val result = cutbackPresenter.deepLinkParser.parse(uri)) {
            is NavigationEvent.AppLink -> {
                // A missing flowId, flowData or checkout parameter falls back to the same decoded
                // default string.
                val flowId = result.uri.getQueryParameter(StringDecoder.decode("IwJ")) ?: StringDecoder.decode("Iwp")
                val bookingTypeString = result.uri.getQueryParameter(StringDecoder.decode("IwC"))
                // An unknown or missing booking type string gives null, which is passed on as a
                // nullable BookingType.
                val bookingType = when (bookingTypeString) {
                    StringDecoder.decode("Iwr") -> BookingType.FLIGHT
                    StringDecoder.decode("IwN") -> BookingType.HOTEL
                    StringDecoder.decode("Iw1") -> BookingType.TRAIN
                    StringDecoder.decode("Iwu") -> BookingType.CAR
                    else -> null
                }
                val flowData = result.uri.getQueryParameter(StringDecoder.decode("IwR")) ?: StringDecoder.decode("Iwp")

                // Each known host returns true after dispatching; any other host returns false.
                when (result.uri.host) {
                    StringDecoder.decode("Iwl") -> {
                        cutbackPresenter.viewState.showSearchForm(SearchFormType.DEFAULT)
                        true
                    }
                    StringDecoder.decode("IwG") -> {
                        cutbackPresenter.openCheckout(flowData, flowId, bookingType, result.uri.getQueryParameter(StringDecoder.decode("IwL")) ?: StringDecoder.decode("Iwp"))
                        true
                    }
                    StringDecoder.decode("Iwn") -> {
                        val productType = result.uri.getQueryParameter(StringDecoder.decode("IwM"))
                        // A non-blank product type opens checkout with the default fourth
                        // argument; a null or blank one shows trip details instead.
                        if (!productType.isNullOrBlank()) {
                            cutbackPresenter.openCheckout(flowData, flowId, bookingType, StringDecoder.decode("Iwp"))
                        } else {
                            cutbackPresenter.viewState.showTripDetails(flowId, flowData)
                        }
                        true
                    }
                    StringDecoder.decode("Iws") -> {
                        // With the flag on, the confirmation screen opens at once; with it off,
                        // the presenter loads the cancellation first.
                        if (cutbackPresenter.configManager.isEnabled(Feature.C_QUADRO_LAUNCH)) {
                            cutbackPresenter.viewState.showCancelConfirmation(bookingType, flowId, flowData)
                        } else {
                            cutbackPresenter.loadCancellation(bookingType, flowId, flowData)
                        }
                        true
                    }
                    StringDecoder.decode("Iwi") -> {
                        cutbackPresenter.viewState.showTripDetails(flowId, flowData)
                        true
                    }
                    StringDecoder.decode("IwT") -> {
                        // Same flag split as the cancellation branch, for changes.
                        if (cutbackPresenter.configManager.isEnabled(Feature.C_QUADRO_LAUNCH)) {
                            cutbackPresenter.viewState.showChangeConfirmation(bookingType, flowId, flowData)
                        } else {
                            cutbackPresenter.loadChange(bookingType, flowId, flowData)
                        }
                        true
                    }
                    else -> false
                }
            }

            is NavigationEvent.WebLink -> {
                // The original URI string is opened, not the parsed result.
                cutbackPresenter.viewState.openUrl(uri)
                true
            }

            is NavigationEvent.RouteLink -> {
                // A route the parser marks Unhandled is reported as not handled so other handlers
                // may try it.
                if (result.route is Route.Unhandled) {
                    false
                } else {
                    cutbackPresenter.viewState.showNavigationEvent(result)
                    true
                }
            }

            is NavigationEvent.Screen, is NavigationEvent.Action -> {
                // Screen and Action events both go through viewState to showNavigationEvent, which
                // hands them to navigator.
                cutbackPresenter.viewState.showNavigationEvent(result)
                true
            }

            else -> {
                // Any other parse result is reported as not handled.
                false
            }
        }
    }

    final override fun showTripRefreshSummary(bookingId: String) {
        // Only the booking ID is wrapped into params here, while openTripRefreshSummary takes
        // ready-made params and adds no header.
        val params = TripSummaryParams(bookingId)
        val header = getString(2132017362)
        startActivity(TripRefreshSummaryActivity.newIntent(this, params)
            .apply {
                putExtra(StringDecoder.decode("IwE"), header)
            })
        closeScreen(true)
    }

    final override fun openTripRefreshSummary(cutbackViewParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntent(this, cutbackViewParams))
        closeScreen(true)
    }

    @ProvidePresenter
    open fun provideCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(
            intent.getStringExtra(StringDecoder.decode("Iw4")),
            true
        )
    }
}
