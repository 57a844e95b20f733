package com.dravavo.app.helpcenter.chat

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import chatview.EgenciaChatView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.injection.ActivityComponent
import events.NavigationEvent as InterceptorEvent
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import routing.DestinationNavigator as InterceptorDispatcher
import runtime.hooks.ActivityLifecycleHooks
import runtime.strings.EncodedStrings

/**
 * Help center chat screen.
 *
 * Runs either in embedded mode (slide-in transition, fade-out on finish, chat menu)
 * or as a standalone activity.
 */
class DravavoChatActivity : BaseNavigationActivity(), EgenciaChatView {

    @Inject
    lateinit var interceptor: InterceptorDispatcher

    @InjectPresenter
    lateinit var chatPresenter: DravavoChatPresenter

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun injectActivity(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Applies a fade-out animation when leaving embedded mode.
     */
    override fun finish() {
        // Calling super first is still fine: the animation override applies to the pending
        // transition started by finish, so it must run right after it.
        super.finish()
        // Only embedded launches get the fade-out; standalone launches keep the default exit
        // animation.
        if (isEmbeddedMode()) {
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    override fun getScreenId(): Int = 7

    // ==================== UI Updates ====================

    // Loads the conversation page with the given data
    override fun showMessage(content: String, data: ByteArray) {
        loadPage(content, EncodedStrings.get("25206"), null, data)
        // Starts the page view's loading state only after the load call has been issued.
        pageView.onLoadRequested()
    }

    // Shows a generic error message to the user
    override fun showErrorMessage() {
        showToast(getString(R.string.chat_connection_error))
    }

    override fun showDisconnected(message: String) {
        runOnUiThread {
            // Posted to the UI thread because the disconnect callback may arrive from a background
            // thread; the message text is not used.
            aggregatorListReloadHandler.run()
        }
    }

    // ==================== Message Handling ====================

    /**
     * Runs the message through the presenter's message processor and navigates to the result.
     */
    override fun onSendMessage(message: String): Boolean {
        // Goes through viewState rather than calling navigate directly, so the command is queued
        // and replayed if the view is detached.
        chatPresenter.viewState.navigate(chatPresenter.messageProcessor.process(message))
        return true
    }

    override fun navigate(interceptorEvent: InterceptorEvent) {
        interceptor.navigate(this, interceptorEvent)
    }

    // ==================== Menu Handling ====================

    /**
     * Closes the chat when the menu item is selected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_instructions -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ==================== Lifecycle ====================

    // The chat menu is only inflated in embedded mode.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true even with no items keeps the menu callback flow alive in standalone mode.
        if (isEmbeddedMode()) {
            menuInflater.inflate(R.menu.chat_menu, menu)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hooks run before super.onCreate, so they see the activity before the base class and
        // presenter binding set it up.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the support action bar exists; before that supportActionBar
        // is null and the safe call would skip it.
        updateActionBarForMode()
    }

    // Re-applies the mode-specific setup when a new intent arrives.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent getter still returns the old intent unless setIntent is called, so the mode
        // is read from the launching intent.
        updateActionBarForMode()
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    // ==================== Embedded Mode ====================

    /**
     * Check if this activity is in embedded mode.
     */
    fun isEmbeddedMode(): Boolean {
        // A missing extra or a null intent counts as standalone, since the default is false.
        return intent?.getBooleanExtra(EncodedStrings.get("24975"), false) == true
    }

    /**
     * Sets up the transition and the action bar for embedded vs direct mode.
     */
    fun updateActionBarForMode() {
        val isEmbedded = isEmbeddedMode()

        if (isEmbedded) {
            // Prepare slide animation for the transition
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
