/*
 * Shows the outbound leg of rail search results and differs from the inbound screen in three ways.
 * Page-load tracking is delegated to the results presenter. No taxes-and-fees object travels with
 * the intent. A traveler messages response opens TravelerMessagesActivity. createIntent stores the
 * search response, search params and advisory id as extras, and the @ProvidePresenter methods read
 * them back when the presenter framework builds presenters. Lifecycle steps are also reported to
 * ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.aURNr2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import moxy.presenter.ProvidePresenter
import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import com.travel.bookings.rail.data.RailDirection
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6.RailSearchParams
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailSearchResponse
import miriNor.op9R06.wPcVo0.vGhP45.TravelerMessagesActivity
import unnamed.Converter
import unnamed.TrackingEvent

class RailOutboundResultsActivity : BaseRailResultsActivity() {
    public override val searchParams: RailDirection = RailDirection.OUTBOUND

    override fun trackPageLoad() {
        railResultsPresenter.onPageLoaded()
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // Only two arguments are passed here, against five on the inbound screen, so the other
        // banner settings are left to this constructor form. -1 marks a missing advisory id.
        return AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("rrBV"), -1), StringDecoder.decode("rrB5"))
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        val searchParams: RailSearchParams? = Converter.getObjectExtra(intent, StringDecoder.decode("rrB0"), RailSearchParams::class.java)
        val searchResponse: RailSearchResponse? = Converter.getObjectExtra(intent, StringDecoder.decode("rrBL"), RailSearchResponse::class.java)
        // Null fills the taxes-and-fees slot because the outbound intent never carries that
        // object. Params and response stay null if their extras are missing.
        return RailResultsPresenter(searchParams, searchResponse, null, RailDirection.OUTBOUND)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // The second argument is null and the event is tagged as rail, so the messages screen
        // opens within the rail tracking flow.
        startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, TrackingEvent.RAIL, StringDecoder.decode("rrBh")))
    }

    companion object {
        fun createIntent(context: Context, searchResponse: RailSearchResponse, searchParams: RailSearchParams,
                         advisoryId: Int): Intent {
            val intent = Intent(context, RailOutboundResultsActivity::class.java)
            Converter.putObjectExtra(intent, StringDecoder.decode("rrBx"), searchResponse)
            Converter.putObjectExtra(intent, StringDecoder.decode("rrBq"), searchParams)
            intent.putExtra(StringDecoder.decode("rrBt"), advisoryId)
            return intent
        }
    }
}
