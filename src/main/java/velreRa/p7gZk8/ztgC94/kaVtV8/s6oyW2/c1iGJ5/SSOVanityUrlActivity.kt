/*
 * Shows the SSO accounts from a user-details response passed in the launch intent, and acts as the
 * view for an SSOVanityUrlPresenter built from that response. The presenter drives the screen
 * through showAccounts, showVanityUrl, showServiceError and navigateToIdentification. The activity
 * forwards account clicks, cancel, retry and redirect URIs that arrive through onNewIntent back to
 * the presenter.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.BaseActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo

import protection.runtime.hooks.LifecycleHooks
import protection.strings.StringDecoder

import unnamed.ActivitySsoVanityUrlBinding
import unnamed.ContextUtils
import unnamed.ErrorDialogs
import unnamed.IntentExtras
import unnamed.SSOVanityUrlView

class SSOVanityUrlActivity : BaseActivity(), SSOVanityUrlView {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("qq7m")

        @JvmStatic
        fun createIntent(context: Context, userDetailsResponse: SSOUserDetailsResponse): Intent {
            val intent = Intent(context, SSOVanityUrlActivity::class.java)
            IntentExtras.putExtra(intent, StringDecoder.decode("qq77"), userDetailsResponse)
            return intent
        }

        @JvmStatic
        fun createClearTopIntent(context: Context, userDetailsResponse: SSOUserDetailsResponse): Intent {
            val intent = createIntent(context, userDetailsResponse)
            // Plain assignment replaces any flags set earlier, leaving only CLEAR_TOP, which
            // removes activities stacked above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    @InjectPresenter
    lateinit var presenter: SSOVanityUrlPresenter

    val binding: ActivitySsoVanityUrlBinding by viewBinding(ActivitySsoVanityUrlBinding::bind)

    override fun navigateToIdentification() {
        val intent = SSOIdentificationActivity.createIntent(this)
        // SINGLE_TOP with CLEAR_TOP reuses an existing identification screen and clears what sits
        // above it, and finish() then removes this screen as well.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onRetry() {
        presenter.onSsoDismissed()
    }

    override fun showAccounts(userInfoList: List<SSOUserInfo>) {
        // Each account view gets its list index, which comes back as position on click; for
        // example, the third account reports 2. Each call adds to whatever the container already
        // holds.
        userInfoList.forEachIndexed { index, userInfo ->
            val accountView = SSOAccountView(this, index, userInfo) { vanityUrl, position ->
                presenter.onVanityUrlClicked(vanityUrl!!, position)
            }

            binding.accountsContainer.addView(accountView)
        }
    }

    override fun showVanityUrl(vanityUrl: String) {
        ContextUtils.openUrl(this, vanityUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before binding is first read, because the delegate binds views
        // from the inflated content.
        setContentView(R.layout.activity_sso_vanity_url)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            X(true)
            c0(false)
        }

        binding.cancelButton.setOnClickListener {
            presenter.onLoginCancelled()
        }
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // intent.data is passed as is and is null when the new intent carries no URI.
        presenter.onUrlRedirect(intent.data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button only closes the screen and does not notify the presenter,
        // unlike the cancel button.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun showServiceError() {
        showErrorDialog(
            null,
            getString(R.string.general_service_error),
            getString(R.string.general_action_dismiss),
            ErrorDialogs.Type.SERVICE_ERROR,
            null
        )
    }

    @ProvidePresenter
    fun providePresenter(): SSOVanityUrlPresenter {
        // Moxy calls this to build the presenter, which gets the response read back from the
        // launch intent's extras.
        val ssoUserDetailsResponse = IntentExtras.getExtra(intent, StringDecoder.decode("qq7h"), SSOUserDetailsResponse::class.java)
        return SSOVanityUrlPresenter(ssoUserDetailsResponse)
    }
}
