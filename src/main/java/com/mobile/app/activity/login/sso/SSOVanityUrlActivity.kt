/*
 * Lists the users from an SSOUserDetailsResponse passed in the launch intent and lets one be
 * chosen. The response is read from the intent when Moxy asks for the presenter. Row taps, the
 * action button, page views and new intent data all go to the presenter. The presenter then calls
 * back to show the list, open a URL in the browser, show a service error, or go back to the
 * identification screen.
 */
package com.mobile.app.activity.login.sso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo

import app.travel.client.activity.login.BaseActivity

import guard.runtime.lifecycle.LifecycleHooks
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivitySsoVanityUrlBinding
import unnamed.ContextUtils
import unnamed.Dialogs
import unnamed.IntentUtils
import unnamed.SSOVanityUrlView

class SSOVanityUrlActivity : BaseActivity(), SSOVanityUrlView {

    companion object {
        @JvmField
        val VANITY_URL_TAG = StringDecoder.decode("wwmM")

        @JvmStatic
        fun createIntent(
            context: Context,
            userDetailsResponse: SSOUserDetailsResponse
        ): Intent {
            val intent = Intent(context, SSOVanityUrlActivity::class.java)
            // The whole response travels in the intent through IntentUtils, keyed by a decoded
            // constant.
            IntentUtils.putExtra(intent, StringDecoder.decode("wwmK"), userDetailsResponse)
            return intent
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP is set without single-top. Under standard launch mode, an
         * existing instance is therefore finished and recreated, and its presenter is built from
         * the new response.
         */
        @JvmStatic
        fun createClearTopIntent(
            context: Context,
            userDetailsResponse: SSOUserDetailsResponse
        ): Intent = createIntent(context, userDetailsResponse).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    @InjectPresenter
    lateinit var presenter: SSOVanityUrlPresenter

    val binding: ActivitySsoVanityUrlBinding by viewBinding(ActivitySsoVanityUrlBinding::bind)

    /**
     * Moxy calls this to build the presenter, so the response is read from the intent that started
     * the activity, not from later intents.
     */
    @ProvidePresenter
    fun createPresenter(): SSOVanityUrlPresenter {
        val userDetailsResponse = IntentUtils.getExtra(
            intent,
            StringDecoder.decode("wwmc"),
            SSOUserDetailsResponse::class.java
        )
        return SSOVanityUrlPresenter(userDetailsResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_vanity_url)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            X(true)
            c0(false)
        }
        // The button has no logic of its own; the presenter decides what a tap does.
        binding.actionButton.setOnClickListener { presenter.onActionButtonClicked() }
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // intent.data may be null and is passed on unchanged; the new intent is not stored with
        // setIntent.
        presenter.onNewIntentData(intent.data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow only finishes this activity and returns true to consume the
            // event.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Page tracking is left to the presenter here, while the identification screen tracks
     * directly.
     */
    override fun logPageView() =
        presenter.onPageShown()

    override fun showServiceErrorDialog() {
        showDialog(
            null,
            getString(R.string.general_service_error),
            getString(R.string.general_action_dismiss),
            Dialogs.DialogId.SERVICE_ERROR,
            null
        )
    }

    /**
     * Rows are appended without clearing the container, so each call adds to the rows already
     * shown. Each row gets its list index, and the click callback reports an id and position back
     * to the presenter.
     */
    override fun showUserList(userInfoList: List<SSOUserInfo>) =
        userInfoList.forEachIndexed { index, user ->
            val view = SsoUserInfoView(this, index, user) { id, position ->
                presenter.onUserSelected(id, position)
            }
            binding.userListContainer.addView(view)
        }

    override fun shareVanityUrl(vanityUrl: String) {
        // Despite the method name, the URL is only opened in a browser through ContextUtils; no
        // share sheet is shown.
        ContextUtils.openInBrowser(this, vanityUrl)
    }

    /**
     * Clear-top plus single-top returns to an existing identification screen above which this one
     * sits. The explicit finish also closes this screen if clear-top did not.
     */
    override fun openIdentification() {
        val intent = SSOIdentificationActivity.createIntent(this)
        startActivity(intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
        finish()
    }
}
