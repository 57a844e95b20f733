/*
 * Runs a login step that lists SSO accounts and lets the user pick one by its URL. The presenter
 * is built from a user-details response read from the launching intent. The presenter then drives
 * the screen through the view methods: it adds account rows, shows an error dialog, opens a URL
 * outside the app, or returns to identification. Redirect data from later intents goes back to the
 * presenter. Each lifecycle callback reports to ActivityTracker before calling the superclass.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo
import com.travel.app.activity.login.BaseLoginActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.DialogOptions
import unnamed.IntentExtras
import unnamed.SSOVanityUrlBinding
import unnamed.SSOVanityUrlView
import unnamed.UrlLauncher

class SSOVanityUrlActivity : BaseLoginActivity(), SSOVanityUrlView {

    /**
     * Moxy injects this field with the instance that providePresenter returns, so it is ready once
     * super.onCreate has run.
     */
    @InjectPresenter lateinit var presenter: SSOVanityUrlPresenter

    /**
     * The binding reads the inflated layout, so it is usable only after setContentView; the
     * toolbar lookup just below depends on that order.
     */
    val binding: SSOVanityUrlBinding by viewBinding(SSOVanityUrlBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_vanity_url)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            X(true)
            c0(false)
        }
        binding.continueButton.setOnClickListener(::onContinueClicked)
    }

    /**
     * intent.data is null when the new intent carries no URI, and the presenter receives it
     * unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.onUrlRedirect(intent.data)
    }

    /**
     * The home (up) button only closes this screen; every other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun trackScreen() {
        presenter.onHelpClicked()
    }

    /**
     * Existing rows are not removed first, so each call appends. index is the position in the list
     * (the third entry gets 2) and comes back with the row's URL through onUrlSelected.
     */
    override fun showAccounts(userInfoList: List<SSOUserInfo>) {
        userInfoList.forEachIndexed { index, userInfo ->
            val itemView = SSOAccountItemView(this, index, userInfo, ::onUrlSelected)
            binding.accountsContainer.addView(itemView)
        }
    }

    /**
     * Shows a one-button error dialog with no title, passing null for the first and last
     * arguments.
     */
    override fun showServiceError() {
        showDialog(
            null,
            getString(R.string.general_service_error),
            getString(R.string.general_action_dismiss),
            DialogOptions.Preset.ERROR,
            null
        )
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an identification screen already in the task and drops
     * everything above it. This screen then finishes so Back does not return here.
     */
    override fun openIdentification() {
        startActivity(SSOIdentificationActivity.newIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
        finish()
    }

    override fun openVanityUrl(vanityUrl: String) {
        UrlLauncher.open(this, vanityUrl)
    }

    /**
     * Moxy calls this to create the presenter from the SSOUserDetailsResponse extra of the
     * launching intent. No null check is made here.
     */
    @ProvidePresenter
    fun providePresenter(): SSOVanityUrlPresenter {
        return SSOVanityUrlPresenter(
            IntentExtras.readExtra(
                intent, StringDecoder.decode("WxvxF"), SSOUserDetailsResponse::class.java
            )
        )
    }

    private fun onContinueClicked(view: View) {
        presenter.onBackPressed()
    }

    /**
     * The row's index is forwarded unchanged alongside the URL.
     */
    private fun onUrlSelected(url: String?, index: Int) {
        presenter.onVanityUrlSubmitted(url!!, index)
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResume(this)
        super.onResume()
    }
    
    companion object {

        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("Wxvxc")

        @JvmStatic
        fun newIntent(context: Context, userDetailsResponse: SSOUserDetailsResponse) =
            Intent(context, SSOVanityUrlActivity::class.java).apply {
                IntentExtras.writeExtra(this, StringDecoder.decode("Wxvxp"), userDetailsResponse)
            }

        /**
         * This builds the same extras as newIntent, but assigning flags replaces any earlier flags
         * with CLEAR_TOP, removing activities above an existing instance in the task.
         */
        @JvmStatic
        fun newClearTopIntent(
            context: Context, userDetailsResponse: SSOUserDetailsResponse
        ) = newIntent(context, userDetailsResponse).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
