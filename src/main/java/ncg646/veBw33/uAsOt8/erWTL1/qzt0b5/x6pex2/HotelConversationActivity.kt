/*
 * Shows a hotel trip action as web content. The activity builds its presenter from a URL extra,
 * and the presenter calls back into it as the view through loadUrl, showTitle and
 * showWebLoadError. Pages open through the base activity's openUrl, and a refresh menu item asks
 * the presenter to reload. Each lifecycle step is also reported to LifecycleTracker, and newIntent
 * packs the URL with a navigation flag.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.x6pex2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.dravavo.app.R

import runtime.strings.StringDecoder
import runtime.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import com.travel.app.errors.AppException

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.Analytics
import unnamed.HotelConversationView
import unnamed.createIntentForActivity

public class HotelConversationActivity : BaseCheckoutActivity(), HotelConversationView {
  @InjectPresenter
  public lateinit var presenter: HotelConversationPresenter

  /**
   * Builds the presenter; a missing URL extra throws AppException here, while an empty string
   * passes through for the presenter to handle.
   */
  @ProvidePresenter
  public fun providePresenter(): HotelConversationPresenter {
    val hotelCutoverUrl = intent.getStringExtra(StringDecoder.decode("ZSIZg")) ?: throw AppException(StringDecoder.decode("ZSIZ6"))
    return HotelConversationPresenter(hotelCutoverUrl)
  }

  override fun getPageType(): Analytics.PageType = Analytics.PageType.TRIP_ACTION

  /**
   * Answers false for every URL.
   */
  override fun shouldOverrideUrl(url: String): Boolean {
    return false
  }

  /**
   * Passes the URL to openUrl with both other arguments null.
   */
  override fun loadUrl(url: String) {
    openUrl(url, null, null)
  }

  /**
   * runOnUiThread keeps setTitle on the main thread whichever thread calls this.
   */
  override fun showTitle(title: String?) {
    // The given page title is ignored; the screen always shows its own title.
    runOnUiThread { setTitle(getString(R.string.trip_actions_action_message_hotel)) }
  }

  override fun showWebLoadError() {
    showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      LifecycleTracker.trackCreate(this, savedInstanceState)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // The refresh item is inflated first, and super then decides the return value.
    menuInflater.inflate(R.menu.menu_refresh, menu)

    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
      // Teardown steps are reported before super runs, while creation is reported after
      // super.onCreate.
      LifecycleTracker.trackDestroy(this)
      super.onDestroy()
  }

  /**
   * Refresh reloads through the presenter and is consumed by returning true; any other item goes
   * to super.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.refresh -> {
        presenter.reload()
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
      LifecycleTracker.trackPause(this)
      super.onPause()
  }

  override fun onResume() {
      LifecycleTracker.trackResume(this)
      super.onResume()
  }

  public companion object {
    @JvmStatic
    public fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
      val intent = context.createIntentForActivity(HotelConversationActivity::class.java, StringDecoder.decode("ZSIL5"), cutoverUrl)
      intent.putExtra(StringDecoder.decode("ZSILA"), enableNavigation)
      return intent
    }
  }
}
