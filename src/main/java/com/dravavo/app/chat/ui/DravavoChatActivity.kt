/*
 * Hosts a chat screen on top of a cutover flow. The Moxy presenter is built from a string extra of
 * the launching intent and calls back into openCutover, which adds a date header and passes the
 * headers to launchCutover. A boolean intent extra marks modal mode, which selects slide
 * animations, the close menu and an action bar setting. configureActionBar runs in onCreate and
 * again in onNewIntent. Links from the chat are resolved by urlResolver and opened by navigator.
 * Lifecycle callbacks report to ActivityEventDispatcher before calling super.
 */
package com.dravavo.app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.travel.mobile.checkout.cutover.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.CutoverView
import unnamed.DateFormatter
import unnamed.Navigator
import unnamed.ScreenTracking
import unnamed.UrlResolver
import javax.inject.Inject

class DravavoChatActivity : com.travel.mobile.checkout.cutover.BaseCutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var urlResolver: UrlResolver

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The date header goes into the same map that buildHeaders returned, so launchCutover
        // receives both; the second argument is always null here.
        val headers = buildHeaders(authToken)
        headers[StringDecoder.decode("Uh4")] = DateFormatter.now()
        launchCutover(cutoverUrl, null, headers)
    }

    fun isModal(): Boolean {
        // Returns false when the intent is null or the extra is missing, so a plain launch is
        // treated as non-modal.
        return intent?.getBooleanExtra(StringDecoder.decode("Uh8"), false) ?: false
    }

    fun configureActionBar() {
        if (isModal()) {
            // Only modal mode overrides the enter animation; the non-modal branch keeps the
            // default transition.
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.X(false)
        } else {
            supportActionBar?.X(true)
        }
    }

    override fun injectInto(component: ActivityComponent) = component.inject(this)

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // Moxy calls this to create the presenter; the string extra is null when the intent lacks
        // it.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("Uhg")))
    }

    override fun finish() {
        // The exit animation is set after super.finish, and only in modal mode, so non-modal
        // screens keep the default exit.
        super.finish()
        if (isModal()) overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showError() {
        showMessage(getString(R.string.general_service_error), false)
    }


    override fun screenTracking(): ScreenTracking.Screen = ScreenTracking.Screen.CHAT

    override fun setChatTitle(title: String?) {
        // runOnUiThread lets this callback be invoked from any thread.
        runOnUiThread { setTitle(getString(R.string.chatbot_action_chat)) }
    }

    override fun handleUrl(url: String): Boolean {
        navigator.navigate(this, urlResolver.resolve(url))
        // Returning true reports every URL as handled by this activity.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hooks are dispatched before super, so they see the event ahead of the base class.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        supportActionBar?.c0(false)
        configureActionBar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The close menu is inflated only in modal mode; returning true is unconditional, so the
        // menu is shown even when it is empty.
        if (isModal()) menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // isModal reads the activity's intent property, not this parameter.
        configureActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                finish()
                return true
            }
        }

        // Any item other than close falls through to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("UhX")

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String?, launchAsModal: Boolean = false): Intent {
            val intent = Intent(context, DravavoChatActivity::class.java)
            intent.putExtra(StringDecoder.decode("Uh2"), launchAsModal)
            intent.putExtra(StringDecoder.decode("Uho"), cutoverUrl)
            return intent
        }
    }
}
