/*
 * Trip action screen on BaseGlobalCheckoutActivity that reports the TRIP_ACTION page type and
 * sends each lifecycle step to LifecycleTracker. When a booking is chosen, it logs an
 * AppException, navigates through router and finishes the flow. newIntent builds its launch intent
 * from a URL and a navigation flag.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.x6pex2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import runtime.strings.StringDecoder
import runtime.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseGlobalCheckoutActivity
import com.travel.app.errors.AppException

import unnamed.Analytics
import unnamed.ZH5
import unnamed.createIntentForActivity

public class TripActionActivity : BaseGlobalCheckoutActivity() {
  override fun getPageType(): Analytics.PageType {
    return Analytics.PageType.TRIP_ACTION
  }

  /**
   * The booking reference and trip id go unused; these three steps run in this order whatever they
   * hold.
   */
  override fun onBookingSelected(bookingReference: String, tripId: String) {
    ZH5.a.e(AppException(StringDecoder.decode("ZSIZk")))
    router.navigate(this)
    finishFlow(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      LifecycleTracker.trackCreate(this, savedInstanceState)
  }

  override fun onDestroy() {
      LifecycleTracker.trackDestroy(this)
      super.onDestroy()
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
      val intent = context.createIntentForActivity(TripActionActivity::class.java, StringDecoder.decode("ZSIZd"), cutoverUrl)
      intent.putExtra(StringDecoder.decode("ZSIZa"), enableNavigation)
      return intent
    }
  }
}
