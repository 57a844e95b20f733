/*
 * Base checkout screen that turns incoming deep links into presenter calls or view-state actions,
 * and implements the navigator methods that open trip, booking, confirmation and search screens.
 * handleDeepLink asks the cutback presenter's router for a CheckoutAction and then either forwards
 * it or reads query parameters and dispatches on the URI host. Actions reach the screen through
 * applyAction, which hands them to the flow controller. injectDependencies fills the inherited
 * service fields and flowController, so it must run before any method that reads them. Feature
 * flags choose between the refreshed and the older trip list and summary screens.
 */
package e1oV.mU9S.ktGa.SBsF.Xy6L

import core.FeatureFlags

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenterScope

import functions.ErrorConsumer
import functions.SubscribeConsumer
import functions.SuccessConsumer

import android.content.Intent

import injection.CheckoutComponentFactory

import app.travel.ui.checkout.flow.CheckoutAction
import app.travel.ui.checkout.flow.CheckoutFlowController
import app.travel.ui.checkout.flow.CheckoutResult
import app.travel.ui.confirmation.CancelConfirmationActivity
import app.travel.ui.confirmation.ChangeConfirmationActivity
import app.travel.ui.search.SearchFormActivity
import app.travel.ui.trips.summary.TripSummaryActivity
import app.travel.ui.trips.list.TripListActivity
import app.travel.ui.trips.data.model.booking.BookingItem
import app.travel.ui.trips.data.model.booking.BookingDetails
import app.travel.ui.trips.data.model.booking.BookingType
import app.travel.ui.refresh.summary.TripRefreshSummaryActivity
import app.travel.ui.refresh.summary.TripSummaryParams
import app.travel.ui.refresh.list.TripRefreshListActivity

import common.BaseCheckoutPresenterActivity
import common.CheckoutErrorHandler
import common.CheckoutNavigator
import common.CheckoutResultHandler
import common.CheckoutSubscribeHandler
import common.CheckoutView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import component.AppComponent
import component.ComponentHolder
import component.MainComponent

import config.FeatureFlagKeys

import callbacks.PresenterAction

import navigation.SearchFormAction

import util.text.StringLookup

/**
 * Subclasses inherit every navigator method below as final, so they can extend dependency
 * injection, presenter creation and deep-link handling but cannot change where the navigation
 * methods send the user.
 */
abstract class BaseGlobalCheckoutActivity() : BaseCheckoutPresenterActivity(), CheckoutNavigator, CheckoutView {

    /**
     * Back navigation is allowed unconditionally, and being final, no subclass can block it.
     */
    final override fun canGoBack(): Boolean = true


    /**
     * The code comes from a string extra of the launching intent; when that extra is absent it is
     * null and is passed on as null.
     */
    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter {
        val code = intent.getStringExtra(StringLookup.get("22098"))
        return CutoverPresenter(code, true)
    }

    /**
     * Injected by Moxy; reading it before injection throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    /**
     * Assigned only at the end of injectDependencies; applyAction, openTripList and reloadFlow
     * read it, so calling them before injection throws.
     */
    lateinit var flowController: CheckoutFlowController


    /**
     * Returns true when the link was consumed and false for an unknown host, an Unhandled result
     * or any other action type, letting the caller fall back to its own handling.
     */
    override fun handleDeepLink(url: String): Boolean {
        val cutbackRouter = cutbackPresenter.cutbackRouter
        when (val action = cutbackRouter.route(url)) {
            is CheckoutAction.ShowLoadingAction -> cutbackPresenter.viewState.openUrl(url)
            is CheckoutAction.ErrorAction,
            is CheckoutAction.RetryAction -> cutbackPresenter.viewState.applyAction(action)
            is CheckoutAction.DeepLinkAction -> {
                val uri = action.uri
                val defaultValue = StringLookup.get("22077")
                // A missing booking id and a missing trip id both fall back to the same default
                // value, so downstream code cannot tell them apart from that value.
                val bookingId = uri.getQueryParameter(StringLookup.get("22076")) ?: defaultValue
                // A missing or unrecognised type parameter yields a null booking type, which every
                // branch below passes on unchanged.
                val bookingType =
                    when (uri.getQueryParameter(StringLookup.get("22078"))) {
                        StringLookup.get("22079") -> BookingType.FLIGHT
                        StringLookup.get("22081") -> BookingType.HOTEL
                        StringLookup.get("22080") -> BookingType.TRAIN
                        StringLookup.get("22082") -> BookingType.CAR
                        else -> null
                    }
                val tripId = uri.getQueryParameter(StringLookup.get("22083")) ?: defaultValue
                // A URI with a null or unmatched host falls to the else branch and makes the whole
                // call return false.
                when(uri.host) {
                    StringLookup.get("22092") -> {
                        cutbackPresenter.viewState.openSearchForm(SearchFormAction.FROM_DEEP_LINK)
                    }
                    StringLookup.get("22090") -> {
                        // An absent code parameter is replaced by the default value before going
                        // to details.
                        val code = uri.getQueryParameter(StringLookup.get("22091"))
                        cutbackPresenter.goToDetails(tripId, bookingId, bookingType, code ?: defaultValue)
                    }
                    StringLookup.get("22088") -> {
                        val pnrCode = uri.getQueryParameter(StringLookup.get("22089"))
                        when {
                            // A non-blank PNR code goes to details with the PNR as the code; a
                            // missing or blank one opens the booking screen.
                            pnrCode.isNullOrBlank().not() -> cutbackPresenter.goToDetails(tripId, bookingId, bookingType, pnrCode ?: defaultValue)
                            else -> cutbackPresenter.viewState.openBooking(bookingId, tripId)
                        }
                    }
                    StringLookup.get("22086") -> {
                        // Trips load on the io scheduler and results arrive on the main thread.
                        // The subscribe and finally hooks both wrap the presenter; success goes to
                        // a handler given the type, booking id and trip id, while the error
                        // handler gets no trip id. The disposable is kept in the presenter's
                        // collection rather than by this activity.
                        val disposable = cutbackPresenter.bookingRepository.loadTrips(true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(SubscribeConsumer(3, CheckoutSubscribeHandler(cutbackPresenter)))
                            .doFinally(PresenterAction(cutbackPresenter, 2))
                            .subscribe(
                                SuccessConsumer(3, CheckoutResultHandler(cutbackPresenter, bookingType, bookingId, tripId)),
                                ErrorConsumer(1, CheckoutErrorHandler(cutbackPresenter, bookingType, bookingId))
                            )
                        cutbackPresenter.disposables.add(disposable)
                    }
                    StringLookup.get("22085") -> {
                        cutbackPresenter.viewState.openBooking(bookingId, tripId)
                    }
                    StringLookup.get("22084") -> {
                        // The status check runs as a coroutine in the presenter's scope, so this
                        // method returns true at once without waiting for it.
                        cutbackPresenter.presenterScope.launch { cutbackPresenter.checkSummaryStatus(bookingType, bookingId, tripId) }
                    }
                    else -> return false
                }
            }
            is CheckoutAction.ResultAction -> {
                // Only Unhandled results are refused; every other result is forwarded to the view
                // state as an action.
                if (action.result is CheckoutResult.Unhandled) return false

                cutbackPresenter.viewState.applyAction(action)
            }
            else -> return false
        }
        // Reached by every branch that did not return false early.
        return true
    }

    /**
     * The activity passes itself to the controller, which decides what each action does.
     */
    final override fun applyAction(action: CheckoutAction) {
        flowController.handle(this, action)
    }

    final override fun openTripList() {
        // This flag is read through the flow controller's feature flags, while the summary methods
        // use the inherited featureFlags field.
        val intent = if(flowController.featureFlags.isEnabled(FeatureFlagKeys.REFRESH_TRIP_LIST)) {
            Intent(this, TripRefreshListActivity::class.java)
        } else {
            Intent(this, TripListActivity::class.java)
        }
        val origin = getString(2132017368)
        intent.putExtra(StringLookup.get("22060"), origin)
        // setFlags replaces any existing flags; REORDER_TO_FRONT brings an existing instance of
        // the list forward instead of stacking a new one, and this activity then closes.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        closeActivity(true)
    }

    final override fun reloadFlow() {
        // The controller reloads the flow using this activity, which then closes.
        CheckoutFlowController.reload(flowController, this)
        closeActivity(true)
    }

    final override fun openCancelConfirmation(
        bookingType: BookingType?,
        bookingId: String,
        code: String) {
        // The booking type may be null and is stored as a nullable extra; the receiving screen
        // reads all three extras under these keys.
        val intent = Intent(this, CancelConfirmationActivity::class.java)
        intent.putExtra(StringLookup.get("22056"), bookingType)
        intent.putExtra(StringLookup.get("22057"), bookingId)
        intent.putExtra(StringLookup.get("22058"), code)
        startActivity(intent)
        closeActivity(true)
    }

    final override fun openChangeConfirmation(
        bookingType: BookingType?,
        bookingId: String,
        code: String) {
        // Mirrors openCancelConfirmation with its own extra keys, targeting the change
        // confirmation screen.
        val intent = Intent(this, ChangeConfirmationActivity::class.java)
        intent.putExtra(StringLookup.get("22051"), bookingType)
        intent.putExtra(StringLookup.get("22052"), bookingId)
        intent.putExtra(StringLookup.get("22053"), code)
        startActivity(intent)
        closeActivity(true)
    }

    final override fun openTripDetails(booking: BookingItem, details: BookingDetails) {
        // With the flag on, only the booking's id, group id and external system reach the new
        // screen and details is unused; both branches add the origin extra under different keys
        // and close this activity.
        if(featureFlags.isEnabled(FeatureFlagKeys.REFRESH_TRIP_SUMMARY)) {
            val screenParams = TripSummaryParams(
                id = booking.id,
                groupId = booking.groupId,
                externalSystem = booking.externalSystem
            )
            val intent = TripRefreshSummaryActivity.newIntent(this, screenParams)
            val origin = getString(2132017367)
            intent.putExtra(StringLookup.get("22073"), origin)
            startActivity(intent)
            closeActivity(true)
        } else {
            val intent = TripSummaryActivity.newDetailsIntent(this, booking, details)
            val origin = getString(2132017367)
            intent.putExtra(StringLookup.get("22074"), origin)
            startActivity(intent)
            closeActivity(true)
        }
    }

    final override fun openTripSummary(
        type: BookingType,
        id: String,
        sellerId: Int,
        details: BookingDetails
    ) {
        // Both flags are read here and handed to the intent factory; the first one is the
        // trip-list flag, not the summary flag.
        val summaryFlag = featureFlags.isEnabled(FeatureFlagKeys.REFRESH_TRIP_LIST)
        val customUI = featureFlags.isEnabled(FeatureFlagKeys.REFRESH_TRIP_SUMMARY)
        val intent = TripSummaryActivity.newIntent(
            this,
            type,
            id,
            sellerId,
            details,
            summaryFlag,
            customUI
        )
        // CLEAR_TOP removes activities above an existing summary instance before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        closeActivity(true)
    }

    final override fun openTripSummaryTop(booking: BookingItem, details: BookingDetails) {
        // Same intent as the older openTripDetails branch, but with CLEAR_TOP and no origin extra.
        val intent = TripSummaryActivity.newDetailsIntent(this, booking, details)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        closeActivity(true)
    }

    final override fun openRefreshSummary(params: TripSummaryParams) {
        // Unlike the other open methods, this one leaves the current activity running.
        val intent = TripRefreshSummaryActivity.newIntent(this, params)
        startActivity(intent)
    }

    final override fun showErrorMessage() {
        // The message text comes from a string resource and is shown as a toast.
        val message = getString(2132017538)
        showErrorToast(message)
    }

    final override fun openSearchForm(action: SearchFormAction) {
        // Both optional arguments are null; assigning flags replaces any set by the factory with
        // REORDER_TO_FRONT alone.
        val intent = SearchFormActivity.newIntent(this, action, null, null)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeActivity(true)
    }

    override fun showMessage(type: String, message: String) {
        // The message type only selects the icon through iconFor; the message is the dialog body.
        showDialog(message, null, iconFor(type), null)
    }

    override fun injectDependencies(componentHolder: ComponentHolder) {
        // The holder must be an AppComponent, otherwise this cast throws ClassCastException.
        val appComponent = componentHolder as AppComponent
        val mainComponent = appComponent.mainComponent

        // Each dependency is taken from its provider once, at injection time, and stored in the
        // inherited fields.
        apiClient = mainComponent.apiClientProvider.get()
        sessionManager = mainComponent.sessionManagerProvider.get()
        tripRepository = mainComponent.tripRepositoryProvider.get()
        analytics = mainComponent.analyticsProvider.get()
        bookingService = mainComponent.bookingServiceProvider.get()
        paymentService = mainComponent.paymentServiceProvider.get()
        userRepository = mainComponent.userRepositoryProvider.get()
        priceFormatter = mainComponent.priceFormatterProvider.get()
        resourceProvider = mainComponent.resourceProviderProvider.get()
        navigationTracker = mainComponent.navigationTrackerProvider.get()
        // The provided object is cast to FeatureFlags; a different type would throw here.
        featureFlags = mainComponent.featureFlagsProvider.get() as FeatureFlags
        errorMapper = mainComponent.errorMapperProvider.get()
        currencyFormatter = mainComponent.currencyFormatterProvider.get()
        localeProvider = mainComponent.paymentServiceProvider.get()
        imageLoader = mainComponent.imageLoaderProvider.get()
        stringProvider = mainComponent.stringProviderProvider.get()
        checkoutConfig = MainComponent.provideCheckoutConfig(mainComponent)
        dialogFactory = mainComponent.dialogFactoryProvider.get()
        sharedPreferences = mainComponent.sharedPreferencesProvider.get()
        crashReporter = mainComponent.crashReporterProvider.get()
        // The checkout component is built from the main component's app module rather than taken
        // from a provider.
        checkoutComponent = CheckoutComponentFactory.create(mainComponent.appModule)
        // Assigned last, so a failure in any earlier step leaves flowController uninitialised.
        flowController = appComponent.flowController()
    }

}
