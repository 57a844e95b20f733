/*
 * Gives every screen a shared base that gets its dependencies, locale and app component in
 * attachBaseContext, before onCreate runs. onCreate then sets up the fragment manager, content
 * frame and overlay view that the dialog, toast, snackbar and overlay helpers depend on. Broadcast
 * receivers queued with registerReceiver are registered on each onResume and unregistered on each
 * onPause. onResume also asks sessionStore whether this class is active and calls the
 * onActivityEntered hook if it is not. lockScreen and unlockScreen put a Compose overlay on top of
 * the content, and back presses and onDestroy take it off.
 */
package renteLio.n1spo6.me9bK9.y673T3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import renteLio.n1spo6.me9bK9.c4Zav7.nKa9r7.ConfermaActivity
import app.travel.mobile.session.AssistMeSessionProvider
import com.dravavo.app.R
import com.google.android.material.snackbar.Snackbar
import compat.CompatBaseActivity
import java.util.ArrayList
import javax.inject.Inject
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import security.strings.StringDecoder
import unnamed.AlertDialogFragment
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.Broadcaster
import unnamed.BlockingContent
import unnamed.CurrencyFormatter
import unnamed.DeviceInfo3
import unnamed.ItineraryRepository
import unnamed.LocaleContext
import unnamed.Logger2
import unnamed.OverlayFragment
import unnamed.PaymentService
import unnamed.PreferenceStore
import unnamed.ProfileRepository
import unnamed.ScreenLock
import unnamed.ScreenScaffold
import unnamed.SessionStore
import unnamed.ToastAttributes
import unnamed.ToastPresenter
import unnamed.UserSession
import unnamed.ViewChildren

abstract class BaseActivity : CompatBaseActivity(), ScreenLock {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var itineraryRepository: ItineraryRepository

    @Inject
    lateinit var paymentService: PaymentService

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var broadcaster: Broadcaster

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var deviceInfo: DeviceInfo3

    /**
     * Kept in step with eventTypes: index i of both lists forms one pair, and only
     * registerReceiver adds to them, always one entry to each.
     */
    private val receivers: MutableList<BroadcastReceiver> =
        ArrayList<BroadcastReceiver>()
    private val eventTypes: MutableList<String> = ArrayList<String>()

    lateinit var appComponent: AppComponent

    lateinit var activityFragmentManager: FragmentManager

    lateinit var rootLayout: FrameLayout

    lateinit var overlayComposeView: ComposeView

    var toastPresenter: ToastPresenter? = null

    companion object {

        val TAG = StringDecoder.decode("PPmK")
    }

    /**
     * Hook for subclasses, called from onResume only when sessionStore does not report this class
     * as active.
     */
    open fun onActivityEntered() {
    }

    /**
     * Runs on every onResume. The lists are never cleared, so the same pairs are registered again
     * after each onPause.
     */
    private fun registerReceivers() {
        for (i in receivers.indices) {
            val receiver: BroadcastReceiver = receivers[i]
            val eventType: String = eventTypes[i]
            broadcaster.register(receiver, eventType)
        }
    }

    private fun unregisterReceivers() {
        for (currentReceiver in receivers) {
            broadcaster.unregister(currentReceiver)
        }
    }

    /**
     * Needs onCreate to have run, because it reads activityFragmentManager. The fragment is added
     * without a container.
     */
    fun getOrCreateFragment(): OverlayFragment {
        val tag = StringDecoder.decode("PPmj")

        var fragment: OverlayFragment? =
            activityFragmentManager.findFragmentByTag(tag) as? OverlayFragment

        if (fragment == null) {
            fragment = OverlayFragment()
            activityFragmentManager.beginTransaction().add(fragment, tag).commit()
            // Runs the add right away, so a second call in the same frame finds the fragment by
            // tag and does not add a duplicate.
            activityFragmentManager.executePendingTransactions()
        }

        return fragment

    }

    /**
     * Passes no negative label, so the dialog has only the positive button.
     */
    fun showInfoDialog(title: String?, message: String, posLabel: String) {
        showDialog(title, message, posLabel, AlertDialogFragment.Id.INFO, null)
    }

    fun showSnackbar(contentView: ViewGroup, message: String) {
        val dismiss = getString(R.string.general_action_dismiss)
        // The listener does nothing; Snackbar dismisses itself when its action is tapped, so the
        // action only closes it.
        createSnackbar(contentView, message, dismiss, View.OnClickListener { })
            .show()
    }

    fun showDialog(
        title: String?,
        message: String,
        posLabel: String,
        id: AlertDialogFragment.Id,
        data: Bundle?
    ) {
        val dialogFragment =
            AlertDialogFragment.newInstance( title, message, posLabel, null, id, data)
        dialogFragment.show(activityFragmentManager, StringDecoder.decode("PPmVA"))
    }

    /**
     * Same as showDialog, plus a negative label, and it uses a different fragment tag.
     */
    fun showConfirmDialog(
        title: String?,
        message: String,
        posLabel: String,
        negLabel: String,
        id: AlertDialogFragment.Id,
        data: Bundle?
    ) {
        val dialogFragment =
            AlertDialogFragment.newInstance( title, message, posLabel, negLabel, id, data)
        dialogFragment.show(activityFragmentManager, StringDecoder.decode("PPmVT"))

    }

    fun showToast(toastAttributes: ToastAttributes) {
        if (toastPresenter == null) {
            // inflate with a root attaches the layout and returns that root, which is rootLayout
            // itself, so the cast holds. The toast view is then found inside it. Only the first
            // call inflates; later calls reuse the presenter.
            val toastRoot = layoutInflater.inflate(R.layout.layout_toast_composeview, rootLayout) as FrameLayout
            val toastComposeView : ComposeView = toastRoot.findViewById(R.id.toastView)
            toastPresenter = (ToastPresenter(toastComposeView))
        }

        toastPresenter?.show(toastAttributes)
    }

    fun reportScreenTime() {
        val startTime = preferenceStore.getLong(StringDecoder.decode("PPmVS"))
        // With a stored start time, the elapsed milliseconds are shown as zero-padded hours and
        // minutes, e.g. 5,400,000 ms gives 01, separator, 30, suffix. A zero (unset) start time
        // uses the fixed fallback text instead.
        val screenTime: String =
            if (startTime != 0L) {
                // Period(long) fills only the time fields, so hours can go past 24 and are not
                // carried into days.
                val spentTime = Period(System.currentTimeMillis() - startTime)
                val formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendHours()
                    .appendSeparator(StringDecoder.decode("PPmVE"))
                    .appendMinutes()
                    .appendSuffix(StringDecoder.decode("PPmVd"))
                    .toFormatter()
                formatter.print(spentTime)
            } else {
                StringDecoder.decode("PPmVf")
            }
        analyticsTracker.trackScreenTime(this.javaClass.simpleName, screenTime)
        Logger2.log(
            StringDecoder.decode("PPmV9"),
            screenTime
        )
    }

    /**
     * Takes effect at the next onResume. Adding the same pair twice registers it twice.
     */
    fun registerReceiver(broadcastReceiver: BroadcastReceiver, eventType: String) {
        receivers.add(broadcastReceiver)
        eventTypes.add(eventType)
    }

    // For dependency injection.
    open fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun attachBaseContext(base: Context) {
        // Injection happens here, before onCreate, so injected fields such as preferenceStore can
        // be used in onCreate.
        super.attachBaseContext(LocaleContext.wrap(base))

        appComponent = AssistMeSessionProvider.from(this).appComponent()
        injectComponent(appComponent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Removes the overlay first, so going back never leaves it attached.
        removeOverlay()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var needsRestart = false
        // When the session provider is not initialized, it is initialized, screen time is reported
        // and the app is restarted from the launcher.
        if (!AssistMeSessionProvider.isInitialized()) {
            Logger2.error(Throwable(StringDecoder.decode("PPmVL")))
            AssistMeSessionProvider.initialize()
            reportScreenTime()
            needsRestart = true
        }
        // super.onCreate must still be called, even when a restart follows.
        super.onCreate(savedInstanceState)
        if (needsRestart) {
            restartApp()
        }

        // FLAG_SECURE blocks screenshots and screen recording of this window, and hides its
        // content in the recents list.
        if(isConfermaScreen()){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // These run even after restartApp, because finish() does not stop this method. Later
        // callbacks such as onDestroy's removeOverlay need rootLayout to be set.
        activityFragmentManager = supportFragmentManager
        rootLayout = window.findViewById<View>(android.R.id.content) as FrameLayout
        // Inflated without a parent; updateOverlay attaches it later.
        overlayComposeView = layoutInflater.inflate(R.layout.layout_overlay_composeview, null) as ComposeView
    }

    open fun isConfermaScreen(): Boolean{
        return this is ConfermaActivity
    }

    fun restartApp() {
        val intent = Intent(this, LauncherActivity::class.java)
        // makeRestartActivityTask clears the task and starts the launcher as its new root.
        val reenterIntent = Intent.makeRestartActivityTask(intent.component)
        startActivity(reenterIntent)
        // Zero animations make the switch instant.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Stops receivers while the screen is not in the foreground, then stores the pause
        // timestamp.
        unregisterReceivers()
        preferenceStore.record(StringDecoder.decode("PPmVq"), System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()
        registerReceivers()
        // The check must come before track; tracking first could make the check succeed and skip
        // onActivityEntered.
        if (!sessionStore.isActive(this.javaClass)) {
            onActivityEntered()
        }
        sessionStore.track(this)
    }

    override fun onDestroy() {
        removeOverlay()
        // Releases this activity from profileRepository before the platform tears it down.
        profileRepository.release(this)
        super.onDestroy()
    }

    fun createSnackbar(
        contentView: ViewGroup,
        message: String,
        action: String,
        onClickListener: View.OnClickListener,
    ): Snackbar {
        // LENGTH_LONG sets the display time; callers call show() themselves.
        val snackBar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG)
        snackBar.setAction(action, onClickListener)

        // Some texts can be very long, so show the message in multiple lines.
        val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 4

        return snackBar
    }

    /**
     * Shows the overlay with blocking turned on.
     */
    override fun lockScreen() {
        updateOverlay(true)
    }

    /**
     * Calls the same path with blocking off.
     */
    override fun unlockScreen() {
        updateOverlay(false)
    }

    // Adds the overlay to the root layout unless it is already attached.
    @Synchronized
    fun updateOverlay(blockScreen: Boolean) {
        // An overlay that is already attached returns early, so its content is set only when it is
        // first attached.
        for (child in ViewChildren(rootLayout)) {
            if (child == overlayComposeView) return
        }
        // blockScreen is passed to BlockingContent inside ScreenScaffold.
        overlayComposeView.setContent {
            ScreenScaffold(
                screenContent = { BlockingContent(blockScreen) }
            )
        }
        rootLayout.addView(overlayComposeView)
    }

    @Synchronized
    override fun removeOverlay() {
        rootLayout.removeView(overlayComposeView)

    }

}
