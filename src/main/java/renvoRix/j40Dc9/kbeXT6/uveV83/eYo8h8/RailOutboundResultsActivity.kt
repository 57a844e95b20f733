/*
 * Runs the outbound leg of a rail results screen on top of BaseRailResultsActivity. It reports
 * SearchDirection.OUTBOUND, builds its banner and results presenters from values read off the
 * launching intent, and sends refreshes to the results presenter. Lifecycle callbacks are reported
 * to ActivityTracker, and traveler messages open in TravelerMessagesActivity under the rail
 * analytics key.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.eYo8h8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import renvoRix.j40Dc9.kbeXT6.oLCvb7.TravelerMessagesActivity
import app.travel.mobile.rail.data.SearchDirection
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9.RailSearchParams
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1.RailSearchResponse
import traveler.messages.TravelerMessagesResponse

import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder

import mvp.presenter.ProvidePresenter

import unnamed.AnalyticsKeys
import unnamed.getTypedExtra
import unnamed.putTypedExtra

public class RailOutboundResultsActivity : BaseRailResultsActivity() {
    private val outboundType = SearchDirection.OUTBOUND

    /**
     * Always OUTBOUND, because outboundType is a constant val set once per instance.
     */
    public override fun getSearchDirection(): SearchDirection = outboundType;

    override fun refreshResults() {
        railResultsPresenter.reloadResults();
    }

    @ProvidePresenter
    public override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // getIntExtra returns -1 when the severity extra is absent, and the banner message is a
        // fixed decoded string rather than intent data.
        val severity = intent.getIntExtra(StringDecoder.decode("WWEY"), -1);
        val message = StringDecoder.decode("WWEn");
        return AdvisoryBannerPresenter(severity, message);
    }

    @ProvidePresenter
    public override fun createRailResultsPresenter(): RailResultsPresenter {
        val searchParams = intent.getTypedExtra<RailSearchParams>(StringDecoder.decode("WWEv"), RailSearchParams::class.java);
        val searchResponse = intent.getTypedExtra<RailSearchResponse>(StringDecoder.decode("WWEm"), RailSearchResponse::class.java);
        // The third constructor argument is always null here, and the direction is passed as
        // OUTBOUND directly instead of through outboundType.
        return RailResultsPresenter(searchParams, searchResponse, null, SearchDirection.OUTBOUND)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs after super in onCreate but before super in onDestroy, onPause and
        // onResume, so creation is recorded once base setup has finished and the other events are
        // recorded before the base class handles them.
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    public override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(
                this,
                travelerMessagesResponse,
                null, AnalyticsKeys.RAIL,
                StringDecoder.decode("WWE4")))
    }

    companion object {
        // Builds the launch intent carrying the search response, the search params and the advisory id.
        public fun createIntent(context: Context,
        searchResponse: RailSearchResponse,
        searchParams: RailSearchParams,
        advisoryId: Int): Intent {
            val railResultsIntent = Intent(context, RailOutboundResultsActivity::class.java)
            railResultsIntent.putTypedExtra(StringDecoder.decode("WWEt"), searchResponse)
            railResultsIntent.putTypedExtra(StringDecoder.decode("WWE3"), searchParams)
            // The advisory id goes in as a plain int extra, while both models use putTypedExtra.
            railResultsIntent.putExtra(StringDecoder.decode("WWEg"), advisoryId)
            return railResultsIntent
        }
    }
}
