/*
 * Shows a list of SSO user-info rows and hands user actions to an SSOVanityUrlPresenter, which
 * answers through the SSOVanityUrlView methods. Moxy builds the presenter with createPresenter
 * from an SSOUserDetailsResponse parceled into the launch intent that the companion's createIntent
 * builds. Redirects that arrive through onNewIntent go to the presenter, and each lifecycle
 * callback is also reported to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.activity.login.sso.model.SSOUserInfo

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.BaseActivity

import unnamed.ActivitySsoVanityUrlBinding
import unnamed.ErrorDialog
import unnamed.SSOVanityUrlView
import unnamed.getParcelableCompat
import unnamed.openWebUrl
import unnamed.putParcelable

class SSOVanityUrlActivity : BaseActivity(), SSOVanityUrlView {

	@InjectPresenter
	internal lateinit var presenter: SSOVanityUrlPresenter

	private val binding by viewBinding(ActivitySsoVanityUrlBinding::bind)

	//region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_sso_vanity_url)
		setSupportActionBar(binding.toolbar)
		with(supportActionBar) {
			this?.X(true)
			this?.c0(false)
		}

		binding.cancelButton.setOnClickListener { presenter.onCancel() }
	}

	override fun onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this)
		super.onDestroy()
	}

	override fun onPause() {
		ActivityLifecycleHelper.onActivityPaused(this)
		super.onPause()
	}

	override fun onResume() {
		ActivityLifecycleHelper.onActivityResumed(this)
		super.onResume()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Redirect data arrives here when the running activity is relaunched with a new intent,
		// and the URI, possibly null, goes straight to the presenter.
		presenter.onUrlRedirect(intent.data)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's up arrow closes this screen directly, without going through the presenter.
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	//endregion

	//region Presentation
	override fun showUserInfoList(userInfoList: List<SSOUserInfo>) {
		// Rows are added after whatever the container already holds, and each row's click callback
		// reports its vanity URL and list position to the presenter.
		userInfoList.forEachIndexed { index, userInfo ->
			binding.userInfoContainer.addView(UserInfoRowView(this, index, userInfo) { vanityUrl, index -> presenter.onVanityUrlClicked(vanityUrl!!, index) })
		}
	}

	override fun showServiceError() {
		val message = getString(R.string.general_service_error)
		val dismiss = getString(R.string.general_action_dismiss)
		showMessageDialog(null, message, dismiss, ErrorDialog.Type.SERVICE_ERROR, null)
	}

	override fun openIdentification() {
		startActivity(SSOIdentificationActivity.createLaunchIntent(this).apply {
			// CLEAR_TOP with SINGLE_TOP drops the activities above an existing identification
			// screen and delivers the intent to that screen, and finishing here stops this screen
			// from staying behind it.
			flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
		})
		finish()
	}

	override fun openVanityUrl(vanityUrl: String) {
		openWebUrl(vanityUrl)
	}

	//endregion

	//region Analytics
	override fun onRetry() {
		presenter.trackDismissal()
	}
	//endregion

	//region Presenter

	@ProvidePresenter
	fun createPresenter(): SSOVanityUrlPresenter {
		// Moxy calls this to build the presenter, which receives the details parceled into the
		// launch intent.
		return SSOVanityUrlPresenter(intent.getParcelableCompat(StringDecoder.decode("rEwX"), SSOUserDetailsResponse::class.java))
	}

	//endregion

	companion object {
		@JvmField
		val TAG: String = StringDecoder.decode("rEwV")

		@JvmStatic
		fun createIntent(context: Context, userDetailsResponse: SSOUserDetailsResponse): Intent {
			val intent = Intent(context, SSOVanityUrlActivity::class.java)
			intent.putParcelable(StringDecoder.decode("rEwE0"), userDetailsResponse)
			return intent
		}

		@JvmStatic
		fun createClearTopIntent(context: Context, userDetailsResponse: SSOUserDetailsResponse): Intent =
			createIntent(context, userDetailsResponse).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
	}

}
