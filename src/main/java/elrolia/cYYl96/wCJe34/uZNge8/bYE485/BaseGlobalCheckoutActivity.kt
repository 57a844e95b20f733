package elrolia.cYYl96.wCJe34.uZNge8.bYE485

import android.content.Intent
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.LinkResult
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import unnamed.SgpCutoverWebViewClient
import unnamed.WebPage
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import text.codec.StringDecoder
import elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationActivity
import elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import com.dravavo.app.entity.event.TripAccessMode as AccessMode
import com.dravavo.app.entity.event.Trip
import com.dravavo.common.model.TripEventType
import com.dravavo.app.activity.trips.TripSummaryActivity
import unnamed.ActivityComponent
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchFormTab

/**
 * Base for checkout screens, which act as both cutover and cutback views; every navigation method
 * here starts its target and then finishes this screen.
 */
abstract class BaseGlobalCheckoutActivity : BaseActivity2(), CutoverView, CheckoutCutbackView,
    SgpCutoverWebViewClient.SgpCutoverWebviewListener {

    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter
    @InjectPresenter lateinit var cutbackPresenter: CheckoutCutbackPresenter
    @Inject lateinit var interceptor: DeepLinkInterceptor

    /**
     * Always true, so back presses are passed on to this screen's own handling.
     */
    override val shouldHandleBack: Boolean
        get() = true

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun handleRoute(route: LinkResult) {
        interceptor.handleLinkResult(this, route)
    }

    /**
     * The cutback presenter decides whether a URL is an action URL; its result is returned
     * unchanged.
     */
    override fun handleUrl(url: String): Boolean = cutbackPresenter.handleActionUrl(url)

    override fun showDraftTripDeleted() {
        interceptor.showToast(this, getString(R.string.draft_trip_deleted_toast))
        finishWithTransition()
    }

    override fun onCancelTripDraft() {
        interceptor.cancelDraft(this)
        finishWithTransition()
    }

    override fun showWebContentError() {
        showError(getString(R.string.general_msg_failToLoadWebContent))
    }

    open override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishWithTransition()
    }

    open override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishWithTransition()
    }

    open override fun openCutover(authToken: String, cutoverUrl: String) {
        openWebView(cutoverUrl, null, toAuthHeaders(authToken))
    }

    open override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        val intent = TripSummaryActivity.createIntent(this, trip, tripAccessMode)
        // CLEAR_TOP removes any screens above an existing trip summary, so the checkout flow is
        // not left on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishWithTransition()
    }

    open override fun openTripSummaryWithToast(trip: Trip, accessMode: AccessMode) {
        val message = getString(R.string.draft_item_deleted_toast)
        startActivity(TripSummaryActivity.createIntent(this, trip, accessMode))
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finishWithTransition()
    }

    open override fun openTripSummaryForUser(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        // The feature flag is read once, when the intent is built.
        var intent = TripSummaryActivity.createIntent(this, tripEventType, bookingReference, userId, accessMode)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishWithTransition()
    }

    open override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripSummaryActivity.createIntent(this, tripSummaryParams.tripId))
        finishWithTransition()
    }

    open override fun openTripRefreshSummaryById(tripId: String) {
        // The summary is opened by trip ID alone, with the draft-item-deleted message passed along
        // for display.
        startActivity(TripSummaryActivity.createIntent(this, TripSummaryParams(tripId).tripId))
        Toast.makeText(this, getString(R.string.draft_item_deleted_toast), Toast.LENGTH_LONG).show()
        finishWithTransition()
    }

    open override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab)
        // REORDER_TO_FRONT brings an existing search form forward instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finishWithTransition()
    }

    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter {
        // The URL is read from the launching intent; a missing extra gives null, which the
        // presenter treats as a case for the fallback error.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("33NDX")))
    }

    // What the check-out pages take from their base (written): the page in a web view with the
    // signed-in traveller's token, the clients that follow its links, and the ends of the check-out
    // that the cut-back presenter names.

    /** The cookies the back end's pages share with the app: none are kept here, so the URL goes as it is. */
    object CookieProvider {
        fun prepareUrl(url: String, callback: (String) -> Unit) = callback(url)

        fun visitorId(): String? = null
    }

    val cookieProvider = CookieProvider

    /** Whether the screen shows the advisories of the search (the feature toggle advisory_popup). */
    inner class AdvisoryState {
        fun isEnabled() = appConfig.isAdvisoryPopupEnabled()
    }

    val advisoryState get() = AdvisoryState()

    /** The page's container until a subclass sets its own layout, so that the loading shows over it while the page is asked for. */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.FrameLayout(this).apply { id = R.id.cutoverContainer })
    }

    lateinit var webPage: WebPage

    /** The clients that are told of the page's loads and links, in order. */
    val listeners = mutableListOf<SgpCutoverWebViewClient>()

    lateinit var webView: WebView

    open fun getPageType(): unnamed.PageTracking.PageType = unnamed.PageTracking.PageType.CHECKOUT

    /** How the page is presented (the trip actions' page names it): the app's action bar over the page. */
    open fun getPageStyle(): unnamed.PageStyle.Style = unnamed.PageStyle.Style.DEFAULT

    fun createAuthHeaders(authToken: String): HashMap<String, String> = hashMapOf("Authorization" to "Bearer $authToken")

    fun toAuthHeaders(authToken: String): HashMap<String, String> = createAuthHeaders(authToken)

    /** Opens the page in the screen's web view (the container R.id.cutoverContainer where the layout has one). */
    fun showWebPage(page: WebPage) {
        webView = page.createView(this)
        val container = findViewById<ViewGroup>(R.id.cutoverContainer)
        if (container != null) container.addView(webView) else setContentView(webView)
        page.load(webView)
    }

    fun openWebView(url: String, title: String?, headers: HashMap<String, String>) {
        title?.let(::setTitle)
        webPage = WebPage.create(url, title, headers, null)
        listeners.add(SgpCutoverWebViewClient(headers, cookieProvider.visitorId(), this))
        webPage.setListeners(listeners)
        showWebPage(webPage)
    }

    /** Ends the check-out: the screen closes, and with finishTask the screens of the check-out under it too. */
    fun finishCheckout(finishTask: Boolean) {
        if (finishTask) setResult(RESULT_OK)
        finishWithTransition()
    }

    override fun setAuthToken(authToken: String) {}

    override fun showContent() = hideLoading()

    override fun showCutoverUrl(cutoverUrl: String) = openWebView(cutoverUrl, null, HashMap())

    /** A link out of the back end's pages: the browser. */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The page asks to be left: the check-out ends. */
    override fun openUrl() = finishWithTransition()

    override fun openProductDetails(productType: TripEventType?, bookingReference: String, tripId: String) =
        openTripRefreshSummary(TripSummaryParams(tripId = tripId, bookingReference = bookingReference))

    override fun openProductAction(productType: TripEventType?, bookingReference: String, tripId: String) =
        openTripRefreshSummary(TripSummaryParams(tripId = tripId, bookingReference = bookingReference))

    override fun showTripNotFound() = showError(getString(R.string.trip_not_found_error))

    override fun showError() = showWebContentError()
}
