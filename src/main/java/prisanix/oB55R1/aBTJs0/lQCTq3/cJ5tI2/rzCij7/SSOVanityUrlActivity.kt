/*
 * Lists the vanity URLs from an SSO user-details response and opens the one the user picks in the
 * browser. The presenter is built in providePresenter from a response stored as JSON in the
 * launching intent. It then drives the screen through showVanityUrls, openVanityUrl,
 * showGenericError and navigateToSsoIdentification. A redirect that relaunches this activity
 * arrives in onNewIntent, and its data URI goes to the presenter. The toolbar's up arrow just
 * finishes the screen, while the SSO action button asks the presenter to log out.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.rzCij7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo
import prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.runtime.hooks.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityVanityBinding
import unnamed.InfoDialog.DialogId
import unnamed.NetworkUtils
import unnamed.VanityUrlView
import unnamed.getJsonSerializable
import unnamed.setJsonSerializable

class SSOVanityUrlActivity : BaseActivity(), VanityUrlView {

    val binding by viewBinding(ActivityVanityBinding::bind)

    @InjectPresenter
    lateinit var presenter: SSOVanityUrlPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_vanity_url)
        // The toolbar becomes the action bar with an up arrow and no title. Its home item is
        // handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.actionSso.setOnClickListener {
            presenter.onLogout()
        }

    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // intent.data can be null when the new intent carries no URI. It is passed on unchanged.
        presenter.onUrlRedirect(intent.data)
    }

    override fun showVanityUrls(ssoUserInfoList: List<SSOUserInfo>) {
        // Rows are appended to detailsContainer, never replaced, so a second call adds a further
        // set after the first. Each row keeps its list index and sends back both the URL and that
        // index when picked.
        ssoUserInfoList.forEachIndexed { index, item ->
            binding.detailsContainer.addView(VanityUrlItemView(this, index, item) { url, position ->
                presenter.onVanityUrlSelected(url, position)
            })
        }
    }

    override fun showGenericError() {
        showInfoDialog(
                null,
                getString(R.string.general_service_error),
                getString(R.string.general_action_dismiss),
                DialogId.GENERAL_ERROR,
                null)
    }

    override fun openVanityUrl(vanityUrl: String) {
        NetworkUtils.openInBrowser(this, vanityUrl)
    }

    override fun navigateToSsoIdentification() {
        val intent = SSOIdentificationActivity.createIntent(this)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // finish() is called explicitly as well, so this screen closes even when it is not above
        // the target in the back stack.
        finish()
    }

    override fun onScreenShown() {
        presenter.onCancelClicked()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up is handled by finishing, which returns to whatever is beneath this activity
            // rather than to a declared parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @ProvidePresenter
    fun providePresenter() : SSOVanityUrlPresenter {
        val response = intent.getJsonSerializable(StringDecoder.decode("mmh2"), SSOUserDetailsResponse::class.java)
        return SSOVanityUrlPresenter(response)
    }

    companion object Launcher {

        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("mmhM")

        @JvmStatic
        fun createIntent(context: Context, response: SSOUserDetailsResponse): Intent {
            val intent = Intent(context, SSOVanityUrlActivity::class.java)
            intent.setJsonSerializable(StringDecoder.decode("mmhH"), response)
            return intent
        }

        @JvmStatic
        fun createClearTopIntent(context: Context, response: SSOUserDetailsResponse): Intent {
            val intent = createIntent(context, response)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
