/*
 * Wraps each screen in a navigation drawer. Both setContentView overrides put the screen's layout
 * or view inside a DrawerLayout, then bind the drawer views, set up the toolbar and drawer toggle,
 * and register broadcast receivers. NavigationDrawerPresenter is the other half of the drawer.
 * refreshDrawerContent builds the items, header text and account rows, and hands them back through
 * the presenter's viewState to setMenuItems, setHeaderText, populateAccounts and the footer. An
 * account switch goes from an account row click, through a confirmation dialog, to onDialogAction,
 * which calls the switch API and reports the outcome to the presenter. onResume runs the update
 * and Play services checks, and intents or results that carry the switch extra recreate the screen
 * or return it to its caller.
 */
package com.dravavo.app.activity

import adapters.DrawerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import animation.HeightAnimatorListener
import base.EndChatSurveyProvider
import base.NavigationDrawerView
import base.PrechatFieldsProvider
import cache.CacheController
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.dravavo.app.R
import com.travel.app.advisory.AdvisoryActivity
import com.dravavo.app.company.model.CompanyProductsSettings
import com.dravavo.app.entity.UserProfile
import com.dravavo.app.helpcenter.model.response.ChatSettingsResponse
import com.dravavo.app.user.model.UserAccountInfo
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment
import com.dravavo.app.injection.ActivityComponent
import com.dravavo.app.manager.AppStateManager
import com.dravavo.app.manager.DravavoApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import compat.EnumCompat
import constants.Endpoint
import constants.EventCategory
import constants.Feature
import constants.Scope
import drawer.DrawerItem
import drawer.DrawerMenuItem
import drawer.DrawerSeparator
import formatting.NameFormatter
import helpers.AppHelper
import helpers.LazyStateHolder
import helpers.RxHelper
import javax.inject.Inject
import kotlin.math.min
import managers.ChatManager
import managers.ChatState
import managers.ConfigManager
import com.dravavo.app.manager.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import managers.AccountStore
import managers.SearchHistory
import timber.log.Timber
import unnamed.DeviceInfo3
import android.preference.PreferenceManager
import androidx.core.app.NavUtils
import managers.TripSearchState
import moxy.presenter.InjectPresenter
import navigation.BottomNavigationHost
import navigation.BottomNavigationMvpView
import notifications.NotificationsController
import org.joda.time.DateTime
import security.strings.EncodedStrings
import shared.core.runtime.app.CoreApplication
import shared.core.runtime.errors.ReportedException
import state.NavigationState
import unnamed.StringUtils
import views.AccountRowView

abstract class BaseNavigationActivity : BaseActivity(), NavigationDrawerView {

    /**
     * Supplies the flags, stores, locale, endpoints and auth manager that this class, DrawerToggle
     * and shareProductUrl read; filled by injectActivity.
     */
    @Inject lateinit var featureFlags: ConfigManager

    @Inject lateinit var tripSearchState: TripSearchState

    @Inject lateinit var sessionManager: SessionManager

    /**
     * SessionClearReceiver clears all four request slots, and DelayedRestartTask clears one of
     * them depending on the navigation item.
     */
    @Inject lateinit var chatState: ChatState

    @Inject lateinit var notificationsController: NotificationsController

    @Inject lateinit var cacheController: CacheController

    @Inject lateinit var chatConfig: ChatManager

    @Inject lateinit var navigationState: NavigationState

    @Inject lateinit var lazyStateHolder: LazyStateHolder


    /**
     * Holds the next prompt times for the update and Play services checks in onResume, and records
     * when each prompt was shown.
     */
    @Inject lateinit var checkScheduler: AppStateManager

    @Inject lateinit var accountStore: AccountStore

    @Inject lateinit var searchHistory: SearchHistory

    /**
     * Supplies the client id that buildTrackingParams adds to every map.
     */
    @Inject lateinit var clientInfo: DeviceInfo3

    /** The analytics of the screens, under the names the navigation calls them. */
    val trackingManager get() = analyticsTracker
    val eventTracker get() = analyticsTracker
    val analytics get() = analyticsTracker

    /**
     * Created in onCreate and cleared, not disposed, in onPause, so it stays usable across resume
     * cycles; null before onCreate.
     */
    var disposables: CompositeDisposable? = null
    /**
     * The drawerContainer inside the drawer layout that holds the screen's own content; it is also
     * the snackbar anchor, so it is null until a setContentView override runs.
     */
    var contentContainer: ViewGroup? = null
    /**
     * Set by either setContentView override; onPostCreate reads null here as a screen that set no
     * layout.
     */
    var drawerLayout: DrawerLayout? = null
    var drawerContent: LinearLayout? = null
    var drawerList: ListView? = null

    @InjectPresenter lateinit var navigationDrawerPresenter: NavigationDrawerPresenter

    /**
     * The items last passed to setMenuItems; null until then, while findFirstMatchingItem and
     * DrawerToggle dereference it with !!.
     */
    @JvmField var menuItems: ArrayList<DrawerItem>? = null
    var accountsContainer: LinearLayout? = null
    var dropdownScroll: ScrollView? = null
    var expandHint: TextView? = null
    /**
     * Created by setupDrawer only when hasNavigationDrawer is true; onPostCreate relies on that.
     */
    var toggle: DrawerToggle? = null
    /**
     * Set by onNewIntent when an intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, after which finish
     * moves this task to the front; nothing in this class resets it.
     */
    var shouldBringToFront: Boolean = false
    var titleText: TextView? = null

    companion object {

        /**
         * Finds the first [DrawerMenuItem] in the activity's menu items whose type is 8.
         */
        @JvmStatic
        fun findFirstMatchingItem(activity: BaseNavigationActivity): DrawerMenuItem? {
            // Scans from the start of the list, skipping separators and other non-menu items;
            // returns null when the list is empty or nothing matches.
            for (item in activity.menuItems!!) {
                if (item !is DrawerMenuItem) {
                    continue
                }
                if (EnumCompat.isSame(8, item.type)) {
                    return item
                }
            }
            return null
        }

        /**
         * The uri extra is added only when uri is non-null. FLAG_ACTIVITY_REORDER_TO_FRONT brings
         * an existing instance of the target in this task forward instead of creating another; a
         * BaseNavigationActivity target then receives the intent in onNewIntent, which sets
         * shouldBringToFront.
         */
        @JvmStatic
        fun <T : Activity> launchActivity(context: Context, activityClass: Class<T>, uri: Uri?) {
            val intent = Intent(context, activityClass)
            if (uri != null) {
                intent.putExtra(EncodedStrings.decode("24942"), uri)
            }
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }
    }


    /** The screen's navigation item; 0 where it has none (the home, of the bottom navigation). */
    open fun getNavigationItemId(): Int = 0

    /** The screen's number in the analytics; none by default. */
    open fun getScreenId(): Int = 0

    /** The page that a screen of the navigation shows (the help centre's chat); its load ends the screen's loading. */
    val pageView: PageView by lazy { PageView(this) { hideLoading() } }

    /** Reloads the navigation's items (the drawer's list). */
    val aggregatorListReloadHandler = Runnable { refreshDrawerContent() }

    /** Shows the page's content (data, of that type and encoding) in [pageView], its links relative to its address. */
    fun loadPage(url: String, mimeType: String, encoding: String?, data: ByteArray) {
        // The bytes are decoded as UTF-8 whatever encoding names, and url is passed as both the
        // first and the last argument.
        pageView.loadDataWithBaseURL(url, String(data, Charsets.UTF_8), mimeType, encoding, url)
    }

    /** A message that the screen's page sends to the app; a screen whose page sends none takes none. */
    open fun onSendMessage(message: String): Boolean = false

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }


    /**
     * Builds the tracking parameters map; the prefixed [posCode] entry is added only when it is not empty.
     */
    fun buildTrackingParams(posCode: String?): HashMap<String, String> {
        // Each call builds a new map. Two constant pairs and the client id are always present, so
        // a null or empty posCode gives three entries and a posCode of X1 gives four.
        val params = HashMap<String, String>()
        if (StringUtils.isNotEmpty(posCode)) {
            params[EncodedStrings.decode("24964")] = "${EncodedStrings.decode("24963")}$posCode"
        }
        params[EncodedStrings.decode("24965")] = EncodedStrings.decode("24966")
        params[EncodedStrings.decode("24967")] = EncodedStrings.decode("24968")
        params[EncodedStrings.decode("24969")] = clientInfo.clientId()
        return params
    }


    /**
     * Handles the positive action of the dialogs opened by onResume (UPDATE_AVAILABLE),
     * showAccountSwitched (SWITCH_ACCOUNT) and showAccessDenied (ACCESS_DENIED); any other type
     * falls to the empty branch.
     */
    override fun onDialogAction(result: AlertDialogFragment.DialogType, extras: Bundle?) {
        when (result) {
            AlertDialogFragment.DialogType.UPDATE_AVAILABLE -> {
                AppHelper.openStore(this)
            }
            AlertDialogFragment.DialogType.SWITCH_ACCOUNT -> {
                trackingManager.trackEvent(
                    EventCategory.DRAWER,
                    EncodedStrings.decode("24950"),
                    EncodedStrings.decode("24951"),
                    null
                )
                // extras must be non-null here, and showAccountSwitched always passes a bundle. A
                // missing or empty token leaves only the tracking event above.
                val accountSwitchToken = extras!!.getString(EncodedStrings.decode("24952"))
                val isDifferentAccount = StringUtils.isNotEmpty(accountSwitchToken)
                if (isDifferentAccount) {
                    val presenter = navigationDrawerPresenter
                    val isNetworkAvailable = AppHelper.isNetworkAvailable(this@BaseNavigationActivity)
                    // When offline no request is made, and the presenter's view shows the loading
                    // error instead.
                    if (isNetworkAvailable) {
                        val request = mapOf(EncodedStrings.decode("24953") to accountSwitchToken)
                        // Runs the switch request on the io scheduler and delivers its result on
                        // the main thread, so the presenter callbacks can update views.
                        val single = RxHelper.wrap(presenter.accountRepository.api.switchAccount(request))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        // onAccountSwitchStarted fires when the subscription begins, and doFinally
                        // calls onAccountSwitchFinished after success, error or disposal, so the
                        // two calls pair up whatever the outcome.
                        val withSubscribe = single.doOnSubscribe { presenter.onAccountSwitchStarted() }
                        val withFinally = withSubscribe.doFinally { presenter.onAccountSwitchFinished() }
                        val observer = ConsumerSingleObserver<com.dravavo.app.entity.AuthResponse>(
                            { presenter.onAccountSwitched(it) },
                            { presenter.onAccountSwitchFailed(it) }
                        )
                        withFinally.subscribe(observer)
                        // The observer is also a Disposable. Adding it to the presenter's set ties
                        // the pending request to that set, so clearing or disposing the set
                        // cancels the call.
                        presenter.disposables.add(observer)
                    } else {
                        presenter.viewState.showLoadingError()
                    }
                }
            }
            // Tracks the choice twice, once on the activity's tracker and once as an interaction
            // on the presenter's tracker. It then restarts the task at the deep link router,
            // logging one entry before and one after.
            AlertDialogFragment.DialogType.ACCESS_DENIED -> {
                val category = EventCategory.DRAWER
                val label = EncodedStrings.decode("24943")
                val eventAction = EncodedStrings.decode("24944")
                trackingManager.trackEvent(category, eventAction, label, null)
                val presenter = navigationDrawerPresenter
                presenter.trackingManager.trackInteraction(category, eventAction, EncodedStrings.decode("24945"), null)
                presenter.eventLogger.log(EncodedStrings.decode("24947"))
                presenter.viewState.restartToDeepLink()
                presenter.eventLogger.log(EncodedStrings.decode("24948"))
            }
            else -> {}
        }
    }

    /**
     * Reached from AccountClickListener through the presenter's viewState. The clicked user id
     * travels as a string in the bundle that onDialogAction reads later, and the dialog body names
     * that user's company from accountStore.
     */
    final override fun showAccountSwitched(userId: Int) {
        trackingManager.trackScreen(EncodedStrings.decode("24955"))
        val body = getString(R.string.account_switch_dialog_body, accountStore.getCompanyName(userId))
        val title = getString(R.string.account_switch_dialog_title)
        val positive = getString(R.string.action_ok)
        val cancel = getString(R.string.action_cancel)
        val accountSwitchToken = userId.toString()
        val data = Bundle().apply { putString(EncodedStrings.decode("24957"), accountSwitchToken) }
        showDialogWithActions(title, body, positive, cancel, AlertDialogFragment.DialogType.SWITCH_ACCOUNT, data)
    }

    override fun injectActivity(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * makeRestartActivityTask clears the current task and starts DeepLinkRouterActivity as its new
     * root, so no screen of this task stays on the back stack.
     */
    final override fun restartToDeepLink() {
        val loginIntent = Intent(this, DeepLinkRouterActivity::class.java)
        val taskIntent = Intent.makeRestartActivityTask(loginIntent.component)
        startActivity(taskIntent)
    }

    final override fun showGenericError() {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pairs each receiver with a string through the two-argument registerReceiver; the logout
     * receiver uses AuthManager.LOGGED_OUT. Both setContentView overrides call this, and each call
     * registers a new set of four receivers.
     */
    open fun registerReceivers() {
        registerReceiver(PresenterRefreshReceiver(), EncodedStrings.decode("24958"))
        registerReceiver(SessionClearReceiver(), com.dravavo.app.manager.AuthManager.LOGGED_OUT)
        registerReceiver(ActivityRefreshReceiver(), EncodedStrings.decode("24960"))
        registerReceiver(PresenterUpdateReceiver(), EncodedStrings.decode("24961"))
    }

    /**
     * The panel opens when it is GONE at the start; any other visibility counts as closing.
     */
    fun toggleDropdownPanel() {
        val show = dropdownScroll!!.visibility == View.GONE

        if (show) {
            // Made visible before the animation so it can grow; when closing, ScrollHideListener
            // sets GONE only after the animation ends.
            dropdownScroll!!.visibility = View.VISIBLE
            expandHint!!.text = getString(R.string.drawer_dropdown_expanded_hint)
        } else {
            expandHint!!.text = getString(R.string.drawer_dropdown_collapsed_hint)
        }

        // Account rows count only when MULTI_ACCOUNT is on and more than one account exists, the
        // same rule refreshDrawerContent uses to show rows; otherwise only the footer counts.
        val accountItems = if (featureFlags.isEnabled(Feature.MULTI_ACCOUNT)) {
            val companies = accountStore.getAccounts()?.values?.toList()
            if (companies != null && companies.size > 1) {
                accountStore.getAccounts()?.values?.toList()?.size ?: 1
            } else {
                0
            }
        } else {
            0
        }
        val rowHeightPx = resources.getDimension(R.dimen.account_list_row_height).toInt()
        // The footer takes two rows when ADD_ACCOUNT is on and one otherwise.
        val footerItems = if (featureFlags.isEnabled(Feature.ADD_ACCOUNT)) 2 else 1
        val maxHeightPx = resources.getDimension(R.dimen.account_list_max_height).toInt()
        // Example: three accounts, ADD_ACCOUNT on, a 48 px row and a 200 px cap give min(48 × 5,
        // 200) = 200, so the panel scrolls; one account with the flag off gives min(48 × 1, 200) =
        // 48.
        val targetHeight = min(
            rowHeightPx * (accountItems + footerItems),
            maxHeightPx
        )

        val view = dropdownScroll!!
        val toHeight = if (show) targetHeight else 0

        // The animator only runs from 0 to 1 over 300 ms; HeightAnimatorListener receives the
        // measured starting size and toHeight to apply to the view.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val initialHeight = view.measuredHeight
        val initialWidth = view.measuredWidth

        animator.addUpdateListener(HeightAnimatorListener(initialWidth, toHeight, view, initialHeight))

        animator.duration = 300
        animator.addListener(ScrollHideListener(this, show))
        animator.start()


        // Tracked on every toggle, whether opening or closing.
        trackingManager.trackScreen(EncodedStrings.decode("24962"))
    }

    /**
     * Rebuilds the rows from scratch, so repeated calls do not duplicate them; accounts must be
     * non-null.
     */
    final override fun populateAccounts(currentUserId: Int, accounts: List<UserAccountInfo>?) {
        accountsContainer!!.removeAllViews()

        accounts!!.forEach { account ->
            val row = AccountRowView(this@BaseNavigationActivity)
            var companyName = account.companyName
            // A non-empty posCode is shown after the company name between two decoded delimiters;
            // an empty one leaves the name as it is.
            if (account.posCode.length > 0) {
                val posCode = account.posCode
                companyName = companyName + EncodedStrings.decode("24996") + posCode + EncodedStrings.decode("24997")
            }
            val binding = row.binding
            binding.companyName.text = companyName
            val selectedIndicator = binding.selectedIndicator
            // The current account gets the indicator and the selected background. Other rows use
            // INVISIBLE rather than GONE, which keeps the indicator's space in the row.
            if (account.userId == currentUserId) {
                selectedIndicator.visibility = View.VISIBLE
                row.setBackgroundResource(R.drawable.bg_account_selected)
            } else {
                selectedIndicator.visibility = View.INVISIBLE
                row.setBackgroundResource(R.drawable.bg_account_default)
            }

            row.tag = account.userId

            // Only rows of other accounts start a switch when tapped.
            if (account.userId != currentUserId) {
                row.setOnClickListener(AccountClickListener(account.userId))
            } else {
                row.setOnClickListener(null)
            }

            accountsContainer!!.addView(row)
        }
    }

    /**
     * With removeAccounts true, any account rows are removed first and only the footer is left;
     * otherwise the footer is appended after the existing rows.
     */
    final override fun populateFooter(removeAccounts: Boolean, showAddAccount: Boolean) {
        if (removeAccounts) {
            accountsContainer!!.removeAllViews()
        }

        // Inflated without a parent, so the layout_ attributes on the footer's root are not
        // applied when it is added.
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.nav_dropdown_account_footer, null)

        val manageBtn = footerView.findViewById<View>(R.id.manageAccountsBtn)!!
        manageBtn.setOnClickListener {
            navigationDrawerPresenter.onManageClicked()
        }

        // The add button is shown and wired only when showAddAccount is true; otherwise it keeps
        // the visibility set in the layout.
        if (showAddAccount) {
            val addBtn = footerView.findViewById<TextView>(R.id.addAccountsBtn)!!
            addBtn.visibility = View.VISIBLE
            addBtn.setOnClickListener {
                navigationDrawerPresenter.onAddClicked()
            }
        }

        accountsContainer!!.addView(footerView)
    }

    /**
     * Sends the row's user id to showAccountSwitched through the presenter's viewState, which
     * opens the confirmation dialog instead of switching at once.
     */
    inner class AccountClickListener(val accountUserId: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            navigationDrawerPresenter.viewState.showAccountSwitched(accountUserId)
        }
    }

    /**
     * Screens are told apart by simple class name. By default only a class named
     * AcknowledgementsActivity has no drawer, and setupDrawer then locks the drawer closed.
     */
    open fun hasNavigationDrawer(): Boolean = javaClass.simpleName != "AcknowledgementsActivity"

    /**
     * Finishes with RESULT_CANCELED and the switch token; a calling BaseNavigationActivity
     * receives them in onActivityResult and passes them to handleIntentExtras.
     */
    open fun returnResultAndFinish(accountSwitchToken: String?) {
        val resultIntent = Intent().apply {
            putExtra(EncodedStrings.decode("24970"), accountSwitchToken)
            putExtra(EncodedStrings.decode("24971"), false)
        }
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * By default only a class named HotelRoomDetailsActivity hides its toolbar; see setupToolbar.
     */
    open fun shouldShowActionBar(): Boolean = javaClass.simpleName != "HotelRoomDetailsActivity"

    /**
     * The adapter gets an array copy of the list, but the item objects are shared, so
     * DrawerToggle's refresh of menuItems acts on the same items the adapter shows.
     */
    final override fun setMenuItems(items: ArrayList<DrawerItem>) {
        menuItems = items
        drawerList!!.adapter = DrawerAdapter(this, items.toTypedArray())
    }

    open fun isAdvisoryScreen(): Boolean = this is AdvisoryActivity

    /**
     * Matched by full class name rather than by type. The result changes the home button, the
     * toggle indicator, finishAndRestart and handleIntentExtras.
     */
    open fun isAlertsScreen(): Boolean = javaClass.name == "com.dravavo.app.alert.AlertsActivity"

    /**
     * In this class, called only from the alerts branch of onOptionsItemSelected after the drawer
     * opens.
     */
    open fun onDrawerOpened() {}

    /** Closes the drawer once a screen is opened from it. */
    fun closeAndDispatchPending() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * The disposable set exists from here on, and onPause clears it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // A screen that sets no layout of its own shows its page (the help centre's chat).
        if (drawerLayout == null) {
            setContentView(pageView)
        }
        super.onPostCreate(savedInstanceState)
        // Bottom navigation is set up for a BottomNavigationHost that asks for it, and for any
        // BottomNavigationMvpView regardless.
        if (this is BottomNavigationHost && shouldShowBottomNavigation()) {
            setupBottomNavigation()
        } else if (this is BottomNavigationMvpView) {
            setupBottomNavigation()
        }
        // toggle is non-null here whenever hasNavigationDrawer is true, because both
        // setContentView overrides, including the pageView path above, run setupDrawer. Syncing
        // after super restores state lets the indicator match the restored drawer.
        if (hasNavigationDrawer()) {
            toggle!!.syncState()
        }
    }

    /**
     * Sends nothing when there is no AB test value or its id is empty. Otherwise the id and bucket
     * are joined with a decoded separator, put into the tracker's default parameters, and sent
     * with Analytics.trackState under a null state name.
     */
    fun logAbTest(chatSettingsResponse: ChatSettingsResponse) {
        val abTestValue = chatSettingsResponse.abTestValue
        if (abTestValue != null) {
            if (StringUtils.isNotEmpty(abTestValue.abTestId)) {
                val abTestId = abTestValue.abTestId
                val abTestBucket = abTestValue.bucket
                val data = trackingManager.defaultParams()
                val ga = "$abTestId${EncodedStrings.decode("24987")}$abTestBucket"
                data[EncodedStrings.decode("24988")] = ga
                Timber.d(EncodedStrings.decode("24989"), abTestId, ga, data)
                Analytics.trackState(null, data)
            }
        }
    }

    final override fun showNetworkError() {
        showSnackbarMessage(getString(R.string.error_network))
    }

    /**
     * Only cancelling the account switch dialog is tracked; no switch request is made.
     */
    override fun onDialogCancelled(action: AlertDialogFragment.DialogType) {
        if (action == AlertDialogFragment.DialogType.SWITCH_ACCOUNT) {
            val category = EventCategory.DRAWER
            trackingManager.trackEvent(category, EncodedStrings.decode("24972"), EncodedStrings.decode("24973"), null)
        }
    }

    /**
     * Whether the chat entry is visible is decided later, in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_action_bar, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // On the alerts screen, subject to the lock-mode check, the home button toggles the
            // drawer; everywhere else it navigates up.
            android.R.id.home -> {

                if (isAlertsScreen() && drawerLayout!!.getDrawerLockMode(drawerContent!!) != DrawerLayout.STATE_DRAGGING) {
                    if (drawerLayout!!.isDrawerOpen(drawerContent!!)) {
                        drawerLayout!!.closeDrawer(drawerContent!!)
                    } else {
                        drawerLayout!!.openDrawer(drawerContent!!)
                        onDrawerOpened()
                    }
                } else {
                    // Up navigation uses the declared parent with CLEAR_TOP and SINGLE_TOP, so an
                    // existing parent instance receives the intent instead of a new one being
                    // created; without a declared parent the button acts as back.
                    val upIntent = NavUtils.getParentActivityIntent(this)
                    if (upIntent != null) {
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        navigateUpTo(upIntent)
                    } else {
                        onBackPressed()
                    }
                }

                return true
            }
            R.id.menu_assist_me -> {
                val category = EventCategory.ACTION_BAR
                val eventAction = EncodedStrings.decode("24998")
                val label = EncodedStrings.decode("24999")
                trackingManager.trackEvent(category, eventAction, label, null)
                launchActivity(this, AssistMeActivity::class.java, null)
                return true
            }
            R.id.menu_chat_help -> {
                val category = EventCategory.ACTION_BAR
                val eventAction = EncodedStrings.decode("24998")
                val label = EncodedStrings.decode("25000")
                trackingManager.trackEvent(category, eventAction, label, null)

                val chatSettingsResponse = chatConfig.chatSettings

                // chatSettings may not be loaded yet. A null value is reported and shows the
                // network message; otherwise isSalesforce picks the chat path.
                if (chatSettingsResponse == null) {
                    Timber.e(ReportedException(EncodedStrings.decode("25001")))
                    showNetworkError()
                } else if (chatSettingsResponse.isSalesforce) {
                    openSalesforceChat()
                } else {
                    openNativeChat(true)
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Checks the settings again because this method is public and can be reached outside the menu
     * path.
     */
    fun openSalesforceChat() {
        val chatSettingsResponse = chatConfig.chatSettings
        if (chatSettingsResponse == null) {
            Timber.e(ReportedException(EncodedStrings.decode("24979")))
            showNetworkError()
            return
        }
        // Both chat paths log the AB test before the chat opens.
        logAbTest(chatSettingsResponse)

        val context = chatConfig.chatConfiguration

        val engine = v9.b_2.a_2.b.d(this, context)
        val salesforceSettingsResponse = chatSettingsResponse.salesforceSettings

        // Each provider is passed on only when its settings are non-empty; null or empty settings
        // skip it.
        val prechatDataMap = salesforceSettingsResponse?.prechatFields
        if (prechatDataMap.isNullOrEmpty().not()) {
            engine.b(PrechatFieldsProvider(prechatDataMap, 0))
        }


        val endChatSurveyOptions = chatSettingsResponse.endChatSurveyParams
        if (endChatSurveyOptions.isNullOrEmpty().not()) {
            val endChatSurveyParams = EndChatSurveyProvider(endChatSurveyOptions, context)
            engine.g(endChatSurveyParams)
        }

        // The UI client is created through its holder under the holder's lock.
        val holder = com.salesforce.android.smi.ui.b_2.a_2.b
        val uiClient = synchronized(holder) {
            holder.b(context) as com.salesforce.android.smi.ui.b_2
        }
        uiClient.d(this)
    }

    /**
     * The chat screen is named by a string. Request code 200 brings its result back to
     * onActivityResult, and REORDER_TO_FRONT reuses an instance that is already running.
     */
    fun openNativeChat(nativeUi: Boolean) {
        val chatSettingsResponse = chatConfig.chatSettings
        if (chatSettingsResponse == null) {
            Timber.e(ReportedException(EncodedStrings.decode("24974")))
            showNetworkError()
            return
        }

        logAbTest(chatSettingsResponse)

        val intent = Intent().setClassName(this, "com.dravavo.app.helpcenter.chat.DravavoChatActivity")
        intent.putExtra(EncodedStrings.decode("24975"), nativeUi)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, 200)
    }

    /**
     * collectLifecycleData here pairs with pauseCollectingLifecycleData in onPause.
     */
    override fun onResume() {
        super.onResume()
        Config.setContext(application)
        Config.collectLifecycleData(this)

        if (AppHelper.shouldRunChecks(this) && AppHelper.isUpdateCheckEnabled()) {
            val version = Integer.parseInt(
                CoreApplication.instance().configManager().getValue(Feature.LATEST_APP_VERSION)
            )
            // Integer.parseInt throws NumberFormatException on a non-numeric value. With integer
            // division the dialog needs version >= 100600: 100599 gives 1005 - 1005 = 0 and no
            // dialog, while 100600 gives 1. The prompt time must also have passed, and showing the
            // dialog records now.
            if (version / 100 - 1005 >= 1 && checkScheduler.nextUpdateAvailablePrompt.isBeforeNow) {
                showDialogWithActions(
                    getString(R.string.app_version_check_title),
                    getString(R.string.app_version_check_message, getString(R.string.app_name)),
                    getString(R.string.action_ok),
                    getString(R.string.app_version_check_cancel),
                    AlertDialogFragment.DialogType.UPDATE_AVAILABLE,
                    null
                )
                checkScheduler.setUpdateAvailableShown(DateTime.now())
            }
        }

        val scheduler = checkScheduler
        // Runs when checks apply and the next Play services prompt time has passed; the shown time
        // is recorded even when services report success.
        if (AppHelper.shouldRunChecks(scheduler.context) && scheduler.nextPlayServicesUpdatePrompt.isBeforeNow) {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val statusCode = googleApiAvailability.isGooglePlayServicesAvailable(this@BaseNavigationActivity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            if (statusCode != ConnectionResult.SUCCESS) {
                // The four listed codes get Google's resolution dialog with request code 9000; any
                // other failure only shows the status name in a toast.
                when (statusCode) {
                    ConnectionResult.SERVICE_MISSING,
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                    ConnectionResult.SERVICE_DISABLED,
                    ConnectionResult.SERVICE_INVALID -> {
                        googleApiAvailability.getErrorDialog(this, statusCode, 9000, null).show()
                    }
                    else -> {
                        Toast.makeText(this, ConnectionResult.getStatusString(statusCode), Toast.LENGTH_LONG).show()
                    }
                }
            }
            checkScheduler.setPlayServicesUpdateShown(DateTime.now())
        }

        // The drawer is rebuilt on every resume, so account, flag and version changes appear on
        // returning to the screen; the menu is invalidated only while chat is visible.
        refreshDrawerContent()
        if (chatConfig.isVisible)
            invalidateOptionsMenu()
    }

    /**
     * Final, so every layout a screen sets ends up inside the drawer frame. bindViews runs before
     * toolbar and drawer setup because both read the fields it fills.
     */
    final override fun setContentView(layoutResID: Int) {
        val inflater = layoutInflater

        drawerLayout = inflater.inflate(R.layout.activity_base_navigation, null) as DrawerLayout
        contentContainer = drawerLayout!!.findViewById(R.id.drawerContainer)

        // attachToRoot true places the screen's layout directly inside drawerContainer.
        inflater.inflate(layoutResID, contentContainer, true)
        super.setContentView(drawerLayout)

        bindViews()
        setupToolbar()
        setupDrawer()
        registerReceivers()
    }

    /**
     * The same sequence for a ready-made view, which onPostCreate uses for pageView.
     */
    override fun setContentView(view: View?) {
        drawerLayout =
            layoutInflater.inflate(R.layout.activity_base_navigation, null) as DrawerLayout
        contentContainer = drawerLayout!!.findViewById<ViewGroup>(R.id.drawerContainer)

        contentContainer!!.addView(view)
        super.setContentView(drawerLayout)

        bindViews()
        setupToolbar()
        setupDrawer()
        registerReceivers()
    }

    /**
     * The fields are assigned before the user check, so they are set even when the check below
     * logs out.
     */
    fun bindViews() {
        drawerContent = findViewById<LinearLayout>(R.id.drawerContent)
        drawerList = findViewById<ListView>(R.id.drawerList)

        accountsContainer = findViewById<LinearLayout>(R.id.accountsContainer)
        dropdownScroll = findViewById<ScrollView>(R.id.dropdownScroll)
        expandHint = findViewById<TextView>(R.id.expandHint)
        titleText = findViewById<TextView>(R.id.title)

        // Without a current user the profile header is not wired. Instead the screen logs an
        // event, logs out, restarts the task at the deep link router, and clears the account store
        // and search history.
        if (userSession.currentUser() != null) {
            findViewById<RelativeLayout>(R.id.userProfileContainer)!!.setOnClickListener {
                toggleDropdownPanel()
            }
        } else {
            analyticsTracker.logEvent(EncodedStrings.decode("24983"), Bundle().apply {
                putString(EncodedStrings.decode("24981"), EncodedStrings.decode("24982"))
            })
            userSession.logout()
            val context = CoreApplication.context
            val intent = Intent.makeRestartActivityTask(
                Intent(context, DeepLinkRouterActivity::class.java).component
            )
            CoreApplication.context.startActivity(intent)
            accountStore.clear()
            searchHistory.entries = ArrayList()
        }
    }

    /**
     * When the action bar is shown, the toolbar becomes the action bar with the up affordance, and
     * the advisory screen drops its elevation; otherwise the toolbar is only hidden.
     */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (shouldShowActionBar()) {
            setSupportActionBar(toolbar)
            val actionBar = getSupportActionBar()
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                if (isAdvisoryScreen()) {
                    actionBar.elevation = 0f
                }
            }
        } else {
            toolbar!!.visibility = View.GONE
        }
    }

    /**
     * Clicks are handed to the adapter by position, so the list's adapter must be the
     * DrawerAdapter that setMenuItems installs.
     */
    fun setupDrawer() {
        if (this.hasNavigationDrawer()) {
            refreshDrawerContent()
            drawerList!!.setOnItemClickListener { _, _, position, _ ->
                (drawerList!!.adapter as DrawerAdapter).onClick(position)
            }

            toggle = DrawerToggle(this, this, drawerLayout)
            // On the alerts screen the toggle shows the drawer indicator (following whether the
            // start drawer is open); elsewhere the up arrow.
            toggle!!.isDrawerIndicatorEnabled = isAlertsScreen()
            // Registers the toggle as a drawer listener. Calling setupDrawer more than once adds
            // the toggle again.
            drawerLayout!!.addDrawerListener(toggle!!)
            toggle!!.syncState()
        } else {
            // Without a drawer, the drawer stays closed, cannot be swiped open, and no toggle is
            // created.
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Runs after invalidateOptionsMenu; the chat item shows only while chatConfig.isVisible.
     */
    final override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val chatMenuItem = menu.findItem(R.id.menu_chat_help)
            chatMenuItem?.let {
                it.isVisible = chatConfig.isVisible
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Also pushes the title to the support action bar when there is one, so the toolbar shows it.
     */
    final override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (supportActionBar != null) {
            supportActionBar!!.title = title
        }
    }

    /**
     * Refreshes the first matching drawer item and logs; it differs from PresenterUpdateReceiver
     * only by the log line. menuItems must already be set.
     */
    inner class PresenterRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val presenterItem = findFirstMatchingItem(this@BaseNavigationActivity)
            presenterItem?.refresh()
            Timber.i(EncodedStrings.decode("24732"))
        }
    }

    inner class SessionClearReceiver : BroadcastReceiver() {
        /**
         * Resets app-wide state on logout: the session, the four chat requests, notifications, the
         * cache, trip search, the flag, company product and feature stores, the tracker's user
         * properties and pending events, and navigation state. cancelChildren then stops running
         * coroutines in both held scopes but leaves the scopes themselves usable.
         */
        override fun onReceive(context: Context, intent: Intent) {
            sessionManager.clear()
            chatState.activeRequest = null
            chatState.lastRequest = null
            chatState.savedRequest = null
            chatState.queuedRequest = null
            notificationsController.reset(true)
            cacheController.clear()
            tripSearchState.current = null
            val tripStore = tripSearchState.store
            tripStore.setValue(tripStore.defaultValue)
            val flagStore = featureFlags.flagStore
            flagStore.setValue(flagStore.defaultValue)
            val companyProducts = featureFlags.companyProducts.get()
            companyProducts.settings = CompanyProductsSettings()
            val productsStore = companyProducts.store
            productsStore.setValue(productsStore.defaultValue)
            val featureState = featureFlags.featureStates.get()
            featureState.enabled = false
            val featureStore = featureState.store
            featureStore.setValue(featureStore.defaultValue)
            val tracker = eventTracker
            tracker.setUserProperties(null, null, null, null, null, null)
            tracker.pendingEvents.clear()
            navigationState.screens.clear()
            navigationState.tabs.clear()
            navigationState.params.clear()
            navigationState.selected = null
            (lazyStateHolder.primary.value as CoroutineScope).coroutineContext.cancelChildren()
            (lazyStateHolder.secondary.value as CoroutineScope).coroutineContext.cancelChildren()

            Timber.i(EncodedStrings.decode("24827"))
        }
    }

    /**
     * Restarts the screen by starting its current intent, which onNewIntent may have replaced, and
     * then finishing; runOnUiThread moves both steps to the main thread.
     */
    inner class ActivityRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@BaseNavigationActivity.runOnUiThread {
                this@BaseNavigationActivity.startActivity(this@BaseNavigationActivity.intent)
                this@BaseNavigationActivity.finish()
            }
        }
    }

    inner class PresenterUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val presenterItem = findFirstMatchingItem(this@BaseNavigationActivity)
            presenterItem?.refresh()
        }
    }

    final override fun setHeaderText(value: String?) {
        titleText!!.text = value
    }

    /**
     * Called from setupDrawer and from every onResume. The item order is fixed: manager items
     * first, then 10, the optional 11, then 12, 13, 14 and 8.
     */
    fun refreshDrawerContent() {
        val presenter = navigationDrawerPresenter
        val currentItemType = getNavigationItemId()
        if (!presenter.userManager().isLoggedIn()) {
            // Not logged in: log out and restart from the deep link router.
            Timber.e(ReportedException(EncodedStrings.decode("24990")))
            presenter.userManager().logout()
            val context = CoreApplication.context
            val intent = Intent.makeRestartActivityTask(
                Intent(context, DeepLinkRouterActivity::class.java).component
            )
            CoreApplication.context.startActivity(intent)
        } else {
            val items = ArrayList<DrawerItem>()
            // Managers and admins get item 9 and a separator at the top, and only when
            // MANAGER_MENU is on.
            if (presenter.configManager().isEnabled(Feature.MANAGER_MENU)) {
                val userProfile: UserProfile = presenter.userManager().getAccount().userProfile
                if (userProfile.containsScope(listOf(Scope.MANAGER, Scope.ADMIN))) {
                    items.add(DrawerMenuItem(9))
                    items.add(DrawerSeparator())
                }
            }
            items.add(DrawerMenuItem(10))
            val config = presenter.configManager()
            // The default passed for EXTRA_MENU_ITEM comes from a resource string, and toBoolean
            // yields true only for "true" in any letter case.
            if (config.isEnabledOrDefault(
                    Feature.EXTRA_MENU_ITEM,
                    config.context.getString(R.string.default_extra_menu_item).toBoolean()
                )
            ) {
                items.add(DrawerMenuItem(11))
            }
            val updateItem = DrawerMenuItem(12)
            // Item 12 is highlighted when the latest version exceeds 100500: 100501 highlights it
            // and 100500 does not. Versions from 100501 to 100599 therefore highlight the item
            // without onResume showing its dialog.
            val updateAvailable = if (AppHelper.isUpdateCheckEnabled()) {
                val flags = CoreApplication.instance().configManager()
                100500 < Integer.parseInt(flags.getValue(Feature.LATEST_APP_VERSION))
            } else {
                false
            }
            updateItem.highlighted = updateAvailable
            items.add(updateItem)
            items.add(DrawerMenuItem(13))
            items.add(DrawerMenuItem(14))
            items.add(DrawerMenuItem(8))
            // The item of the current screen is marked.
            for (item in items) {
                if (item is DrawerMenuItem) {
                    if (item.type == currentItemType) {
                        item.highlighted = true
                    }
                }
            }
            presenter.viewState.setMenuItems(items)

            // Each name part goes through NameFormatter, and posCode falls back to a decoded
            // default when no account is found for activeProfileId.
            val activeProfileId = presenter.userManager().getAccount().activeProfileId
            val firstName = NameFormatter.format(presenter.accountStore().getAccount(activeProfileId)?.firstName)
            val lastName = NameFormatter.format(presenter.accountStore().getAccount(activeProfileId)?.lastName)
            val posCode = presenter.accountStore().getAccount(activeProfileId)?.posCode
                ?: EncodedStrings.decode("24991")
            val fullName = firstName + EncodedStrings.decode("24992") + lastName
            // With a non-empty posCode the header is the full name followed by the posCode between
            // two decoded delimiters; an empty posCode leaves just the full name.
            val header = if (StringUtils.isNotEmpty(posCode)) {
                fullName + EncodedStrings.decode("24993") + posCode + EncodedStrings.decode("24994")
            } else {
                fullName
            }
            presenter.viewState.setHeaderText(header)
            // Rows are shown only with MULTI_ACCOUNT on and more than one account; in that case
            // updateFooter(false) follows and the method returns early, otherwise
            // updateFooter(true) runs.
            if (presenter.configManager().isEnabled(Feature.MULTI_ACCOUNT)) {
                val accounts = presenter.accountStore().getAccounts()?.values?.toList()
                if (accounts != null && accounts.size > 1) {
                    val viewState = presenter.viewState
                    val allAccounts = presenter.accountStore().getAccounts()?.values?.toList()
                    viewState.populateAccounts(presenter.userManager().getCurrentUserId(), allAccounts)
                    presenter.updateFooter(false)
                    return
                }
            }
            presenter.updateFooter(true)
        }
    }

    /**
     * Only RESULT_CANCELED results are inspected, which is what returnResultAndFinish sends; a
     * result with no data or no switch extra does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            handleIntentExtras(data)
        }
    }

    /**
     * setIntent makes later reads of intent, such as the restart in ActivityRefreshReceiver, see
     * the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if ((intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            shouldBringToFront = true
        }
        handleIntentExtras(intent)
    }

    /**
     * A screen reached through REORDER_TO_FRONT that is not the root of its task moves its task to
     * the front after finishing, without counting as a user action.
     */
    override fun finish() {
        super.finish()
        if (isTaskRoot.not() && shouldBringToFront) {
            val activityManager =
                getSystemService(EncodedStrings.decode("24984")) as ActivityManager
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        }
    }

    /**
     * Does nothing unless the intent carries the switch token extra. After 500 ms, if the screen
     * is not finishing, the alerts screen or a request without the return flag recreates itself;
     * otherwise the token goes back to the caller through returnResultAndFinish.
     */
    fun handleIntentExtras(intent: Intent?) {
        if (intent != null) {
            val tokenKey = EncodedStrings.decode("24985")
            if (intent.hasExtra(tokenKey)) {
                val accountSwitchToken: String? = intent.getStringExtra(tokenKey)
                val shouldReturnTripId =
                    intent.getBooleanExtra(EncodedStrings.decode("24986"), false)
                // Handler() binds to the calling thread's looper, which is the main thread for
                // onNewIntent and onActivityResult.
                val handler = Handler()
                val runnable = Runnable {
                    if (this@BaseNavigationActivity.isFinishing.not()) {
                        if (this@BaseNavigationActivity.isAlertsScreen() || shouldReturnTripId.not()) {
                            this@BaseNavigationActivity.recreate()
                        } else {
                            returnResultAndFinish(accountSwitchToken)
                        }
                    }
                }
                handler.postDelayed(runnable, 500)
            }
        }
    }

    /**
     * Clearing disposes everything added while resumed, and the set stays reusable for the next
     * resume.
     */
    override fun onPause() {
        disposables!!.clear()
        Config.pauseCollectingLifecycleData()
        super.onPause()
    }

    override fun showLoadingError() {
        showSnackbarMessage(getString(R.string.loading_error))
    }

    /**
     * Outside the alerts screen, the whole affinity stack finishes first. A screen with a nonzero
     * navigation item then schedules DelayedRestartTask one second later; the default of 0
     * schedules nothing.
     */
    fun finishAndRestart(clearRequestData: Boolean) {
        if (isAlertsScreen() == false) {
            finishAffinity()
        }
        val actionType = this.getNavigationItemId()
        if (actionType != 0) {
            val handler = Handler()
            val runnable = DelayedRestartTask(
                actionType,
                sessionManager,
                chatState,
                clearRequestData
            )
            handler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * Uses the main looper explicitly, so it can be called from any thread.
     */
    fun showMessageDelayed(text: CharSequence) {
        Handler(Looper.getMainLooper()).postDelayed({ showSnackbarMessage(text.toString()) }, 1000L)
    }

    override fun openUrl(url: String?) {
        AppHelper.openUrl(this@BaseNavigationActivity, url)
    }

    /**
     * Anchored to contentContainer, which stays null until setContentView has run.
     */
    fun showSnackbarMessage(text: String?) {
        showDismissibleSnackbar(contentContainer, text)
    }

    /**
     * Has no cancel button and passes no extras; the ACCESS_DENIED branch of onDialogAction does
     * not read extras.
     */
    final override fun showAccessDenied(companyName: String?) {
        val title = getString(R.string.access_denied_dialog_title)
        val body = getString(R.string.access_denied_dialog_message, companyName)
        val positive = getString(R.string.access_denied_dialog_action)
        val action = AlertDialogFragment.DialogType.ACCESS_DENIED
        val data: Bundle? = null
        showDialogWithActions(title, body, positive, null, action, data)
    }

    /**
     * A logged-out user gets openUrl with null. Otherwise the URL is built for the account's
     * product and the locale's country, and a null or empty result falls back to a decoded prefix
     * joined to the resolved WEB endpoint.
     */
    fun shareProductUrl() {
        val itinerary = featureFlags.authManager

        if (!itinerary.isLoggedIn()) {
            AppHelper.openUrl(this@BaseNavigationActivity, null)
            return
        }
        val productId = itinerary.getAccount().productId
        val selectedCountryCode = featureFlags.locale.countryCode()

        val gbookUrl: String? = featureFlags.buildUrl(productId, EncodedStrings.decode("24976"), selectedCountryCode)

        val url = if (StringUtils.isEmpty(gbookUrl)) {
            val fallbackBaseUrl = featureFlags.endpoints.resolve(Endpoint.WEB, EncodedStrings.decode("24977"))
            EncodedStrings.decode("24978") + fallbackBaseUrl
        } else {
            gbookUrl
        }
        AppHelper.openUrl(this@BaseNavigationActivity, url)
    }
}
