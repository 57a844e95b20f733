/*
 * Shows outbound rail search results. The presenters it supplies are built from extras read out of
 * the launching intent, and the advisory banner gets -1 when its int extra is absent. fetchData
 * hands loading to the results presenter, and lifecycle events are reported to LifecycleTracker.
 * Traveler messages open in a separate screen tagged as outbound rail.
 */
package ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ncg646.veBw33.uAsOt8.s0oHn1.AdvisoryBannerPresenter
import com.travel.app.messages.TravelerMessagesActivity
import com.travel.app.messaging.data.response.travelermessages.TravelerMessagesResponse
import com.travel.app.rail.data.RailDirection
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.SearchResponse
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2.RailSearchParams

import moxy.presenter.ProvidePresenter

import support.lifecycle.LifecycleTracker
import support.strings.StringDecoder

import unnamed.TrackingEvent
import unnamed.getTypedExtra
import unnamed.putTypedExtra

class RailOutboundResultsActivity : BaseRailResultsActivity() {
  /**
   * Fixes this screen to the outbound leg, matching the direction the results presenter below is
   * built with.
   */
  override val tripDirection = RailDirection.OUTBOUND

  /**
   * Loading is left entirely to the results presenter; this screen holds no fetch logic of its
   * own.
   */
  override fun fetchData() =
      presenter.loadResults()

  /**
   * Moxy calls this to build the banner presenter, and -1 is the default when the intent has no
   * int under the decoded key.
   */
  @ProvidePresenter
  override fun createAdvisoryBannerPresenter() =
      AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("ZZ0y"), -1),
          StringDecoder.decode("ZZ0p"))

  @ProvidePresenter
  override fun createRailResultsPresenter() =
      intent.run {
        // Both values are fetched with typed lookups under decoded keys, so a missing extra is
        // handled by getTypedExtra and not here.
        val searchParams = getTypedExtra(StringDecoder.decode("ZZ0B"), RailSearchParams::class.java)
        val searchResponse = getTypedExtra(StringDecoder.decode("ZZ0E"), SearchResponse::class.java)

        RailResultsPresenter(searchParams, searchResponse, RailDirection.OUTBOUND)
      }

  // Lifecycle hooks: creation is reported after the super call, the others before it.
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    LifecycleTracker.trackCreate(this, savedInstanceState)
  }

  public override fun onDestroy() {
    LifecycleTracker.trackDestroy(this)
    super.onDestroy()
  }

  public override fun onPause() {
    LifecycleTracker.trackPause(this)
    super.onPause()
  }

  public override fun onResume() {
    LifecycleTracker.trackResume(this)
    super.onResume()
  }

  /**
   * Opens the message screen with null as the third argument and with the outbound rail tracking
   * event.
   */
  override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) =
      startActivity(
          TravelerMessagesActivity.createIntent(
              this, travelerMessagesResponse, null,
              TrackingEvent.RAIL_OUTBOUND, StringDecoder.decode("ZZ0t")))

  companion object {
    // Builds the launch intent. The search response and params go in as typed extras and the
    // advisory id as a plain int, each under its own decoded key.
    fun createIntent(
        context: Context,
        searchResult: SearchResponse,
        rsp: RailSearchParams,
        advisoryContextId: Int
    ) =
        Intent(context, RailOutboundResultsActivity::class.java).apply {
          putTypedExtra(StringDecoder.decode("ZZ0V"), searchResult)
          putTypedExtra(StringDecoder.decode("ZZ0f"), rsp)
          putExtra(StringDecoder.decode("ZZ0K"), advisoryContextId)
        }
  }
}
