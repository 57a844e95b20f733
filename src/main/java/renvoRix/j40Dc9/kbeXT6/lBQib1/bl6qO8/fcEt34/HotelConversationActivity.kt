/*
 * Hosts a cutover web screen for a hotel conversation and acts as the view for
 * HotelConversationPresenter. The presenter is built from a string intent extra, which must be
 * present, and newIntent stores the cutover URL and a navigation flag in the intent. The refresh
 * menu item hands reloading to the presenter, and each lifecycle step is reported to
 * ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.fcEt34

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.dravavo.app.R

import com.travel.app.errors.MissingExtraException
import com.client.app.ui.cutover.CutoverActivity

import com.travel.runtime.lifecycle.ActivityTracker
import com.travel.runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.CutoverCallbacks
import unnamed.HotelConversationView
import unnamed.IntentBuilder

class HotelConversationActivity : CutoverActivity(), HotelConversationView {
	@InjectPresenter
	lateinit var presenter: HotelConversationPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityTracker.trackCreate(this, savedInstanceState)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_refresh, menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onDestroy() {
		ActivityTracker.trackDestroy(this)
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the refresh item is consumed here; other items go to the default handling.
		if (R.id.refresh == item.itemId) {
			presenter.refresh()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPause() {
		ActivityTracker.trackPause(this)
		super.onPause()
	}

	override fun onResume() {
		ActivityTracker.trackResume(this)
		super.onResume()
	}

	@ProvidePresenter
	fun providePresenter(): HotelConversationPresenter {
		// Throws MissingExtraException when the extra is absent, so the presenter never receives
		// null, though an empty string still gets through.
		return HotelConversationPresenter(
		intent.getStringExtra(StringDecoder.decode("Wo5b"))
				?: throw MissingExtraException(StringDecoder.decode("Wo59"))
		)
	}

	override fun getScreenId(): CutoverCallbacks.ScreenId {
		return CutoverCallbacks.ScreenId.TRIP_ACTIONS
	}

	/**
	 * Reports no URL as handled.
	 */
	override fun handleCutbackUrl(url: String): Boolean {
		return false
	}

	/**
	 * The passed title is ignored, and a fixed string resource is set on the UI thread.
	 */
	override fun showTitle(title: String?) {
		runOnUiThread { this.title = getString(R.string.trip_actions_action_message_hotel) }
	}

	override fun showWebContentError() {
		showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
	}

	override fun loadUrl(url: String) {
		loadPage(url, null, null)
	}

	companion object {
		@JvmStatic
		fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
			return IntentBuilder.create(context, HotelConversationActivity::class.java, StringDecoder.decode("Wo55"), cutoverUrl).putExtra(StringDecoder.decode("Wo5X"), enableNavigation)
		}
	}
}
