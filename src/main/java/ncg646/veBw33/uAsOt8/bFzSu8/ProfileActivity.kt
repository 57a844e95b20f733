/*
 * Shows a web page inside a checkout-style activity. The presenter is built from a URL taken from
 * the starting intent and calls openCutover, which loads that URL with headers derived from the
 * auth token. Lifecycle callbacks are reported to ActivityMonitor, and closing the page clears the
 * profile-update state.
 */
package ncg646.veBw33.uAsOt8.bFzSu8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.CutoverPresenter
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.ActivityMonitor
import protect.strings.StringDecoder
import unnamed.CutoverView
import unnamed.DrawerEntry
import unnamed.IntentHelper
import unnamed.ProfileUpdates

/**
 * This activity is used to wrap cutover profile page.
 */
class ProfileActivity : BaseCheckoutActivity(), CutoverView {
	
	@InjectPresenter
	lateinit var cutoverPresenter: CutoverPresenter
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityMonitor.onCreate(this, savedInstanceState)
	}
	
	@ProvidePresenter
	fun createCutoverPresenter(): CutoverPresenter {
		// A string extra from the starting intent is read; it is null when the extra is absent.
		return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ZLp3f")))
	}
	
	override fun selectedDrawerEntry(): DrawerEntry.Type? {
		// No drawer entry is marked selected while this page is shown.
		return null
	}
	
	fun menuEntryType(): Void? {
		return null
	}
	
	override fun showLoadError() {
		showError(getString(R.string.general_msg_failToLoadWebContent), false)
	}
	
	override fun shouldOverrideUrl(url: String): Boolean {
		return false
	}
	
	override fun openCutover(authToken: String, cutoverUrl: String) {
		loadUrl(cutoverUrl, null, authHeaders(authToken))
	}
	
	override fun onDestroy() {
		ActivityMonitor.onDestroy(this)
		super.onDestroy()
		// buildMenu reads this profile-update state when it decides whether to highlight the
		// drawer's profile entry.
		ProfileUpdates.clear()
	}
	
	override fun onResume() {
		ActivityMonitor.onResume(this)
		super.onResume()
	}
	
	override fun onPause() {
		ActivityMonitor.onPause(this)
		super.onPause()
	}
	
	companion object {
		/**
		 * Creates an intent to start this activity.
		 */
		@JvmStatic
		fun createIntent(context: Context, cutoverUrl: String): Intent {
			val intent = IntentHelper.create(context, ProfileActivity::class.java,
			                   StringDecoder.decode("ZLpZx"), cutoverUrl)
			// A boolean extra, set to false, travels with the URL.
			intent.putExtra(StringDecoder.decode("ZLpZh"), false)
			return intent
		}
	}
}
