/*
 * Lists the SSO entries from a previously fetched user-details response as buttons. Tapping one
 * lets the presenter choose and open a vanity URL. The response travels in the launch intent as a
 * typed extra, which the companion writes and createPresenter reads back under the same decoded
 * key. Moxy builds SSOVanityUrlPresenter from that response. The presenter drives the screen
 * through SSOVanityUrlView: the button list, the error dialog, URL opening and returning to
 * identification. A URL redirect delivered later as a new intent is forwarded to the presenter
 * with its data Uri.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo
import app.login.sso.vanity.VanityUrlButton
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.BaseLoginActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivitySsoVanityUrlBinding
import unnamed.DialogHelper
import unnamed.SSOVanityUrlView
import unnamed.getTypedExtra
import unnamed.openUrl
import unnamed.putTypedExtra

class SSOVanityUrlActivity : BaseLoginActivity(), SSOVanityUrlView {

    @InjectPresenter
    lateinit var presenter: SSOVanityUrlPresenter

    val binding by viewBinding(ActivitySsoVanityUrlBinding::bind)

    /**
     * Moxy calls this to build the presenter. The constructor receives whatever typed extra the
     * launch intent holds under the key that createIntent also uses.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @ProvidePresenter
    fun createPresenter(): SSOVanityUrlPresenter {
        val userDetailsResponse = intent.getTypedExtra(
            StringDecoder.decode("33hDP"),
            SSOUserDetailsResponse::class.java
        )
        return SSOVanityUrlPresenter(
            userDetailsResponse
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_vanity_url)
        // The toolbar becomes the action bar with its up arrow shown. A tap on the arrow arrives
        // as android.R.id.home in onOptionsItemSelected. The title is hidden.
        setSupportActionBar(binding.ssoVanityUrlToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // The in-layout back button goes through the presenter, whereas the toolbar up arrow
        // simply finishes the activity.
        binding.ssoVanityUrlBackButton.setOnClickListener { presenter.onBackClicked() }
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun showServiceErrorDialog() {
        val message = getString(R.string.general_service_error)
        val positiveButton = getString(R.string.general_action_dismiss)
        // A title-less dialog with one dismiss button, tagged SSO_VANITY_ERROR. The trailing null
        // fills the final positional parameter after the named ones.
        showMessage(
            title = null,
            message = message,
            positiveButton = positiveButton,
            dialogId = DialogHelper.DialogId.SSO_VANITY_ERROR,
            null
        )
    }

    override fun trackPageView() {
        // Page tracking is delegated to the presenter here, unlike the identification screen,
        // which tracks directly.
        presenter.trackPageView()
    }

    override fun showUserInfoList(userInfoList: List<SSOUserInfo>) {
        // Builds one button per entry in list order, each given its index. A list of three entries
        // yields buttons 0, 1 and 2, and a tap sends that button's URL and position to the
        // presenter. Each call appends to the container, and nothing here removes earlier buttons.
        for ((index, userInfo) in userInfoList.withIndex()) {
            val ssoUserInfoItemView = VanityUrlButton(this, index, userInfo) { vanityUrl, matchedPosition ->
                presenter.onVanityUrlClicked(vanityUrl, matchedPosition)
            }
            binding.ssoVanityUrlContainer.addView(ssoUserInfoItemView)
        }
    }

    override fun openVanityUrl(vanityUrl: String) {
        openUrl(vanityUrl)
    }

    override fun navigateToIdentification() {
        val intent = SSOIdentificationActivity.createIntent(this)
        // After clearing back to any identification screen already in the task, this activity also
        // finishes itself, so it does not stay behind when it was not above that screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the intent's data Uri is forwarded, and it may be null. The activity's own intent
        // is not replaced, so createPresenter's extra is unaffected.
        presenter.onUrlRedirect(intent.data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmField
        val extraKey = StringDecoder.decode("33hm")

        /**
         * Create Intent to start this Activity
         *
         * @param context Context
         * @param userDetailsResponse user details passed to the Activity as an extra
         * @return Intent
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            userDetailsResponse: SSOUserDetailsResponse
        ): Intent {
            val intent =
                Intent(
                    context,
                    SSOVanityUrlActivity::class.java
                )
            // The response is stored under the key that createPresenter reads when Moxy creates
            // the presenter.
            intent.putTypedExtra(
                StringDecoder.decode("33hDP"),
                userDetailsResponse
            )
            return intent
        }

        /**
         * For the SSO details that the login store kept from an earlier lookup.
         */
        @JvmStatic
        fun createIntentFromSavedDetails(
            context: Context,
            userDetailsResponse: SSOUserDetailsResponse
        ): Intent = createIntent(context, userDetailsResponse)

        /**
         * Assigning flags replaces any earlier flags with CLEAR_TOP alone. Without SINGLE_TOP, an
         * instance of this activity already in the task is finished and recreated with the new
         * extras, and is not sent to onNewIntent.
         */
        @JvmStatic
        fun createClearTopIntent(
            context: Context,
            userDetailsResponse: SSOUserDetailsResponse
        ): Intent {
            val intent = createIntent(context, userDetailsResponse)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

}
