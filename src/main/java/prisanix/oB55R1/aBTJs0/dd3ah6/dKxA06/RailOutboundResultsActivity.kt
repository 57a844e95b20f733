/*
 * Outbound leg of the rail results screen. It builds the results presenter from only the search
 * params and search response extras, without taxes or a proposal link. It uses the two-argument
 * advisory banner constructor. An empty search is handed back to the presenter. Traveler messages
 * open a separate messages screen, and details open through the base class with a plain
 * startActivity. Lifecycle callbacks report to ActivityLifecycleHelper.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.dKxA06

import android.content.Context
import android.content.Intent
import android.os.Bundle
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter
import app.traveler.messages.TravelerMessagesResponse
import com.travel.app.rail.model.RailDirection
import com.travel.app.rail.model.response.RailSearchResponse
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6.RailSearchParams
import prisanix.oB55R1.aBTJs0.hiBmC2.TravelerMessagesActivity
import moxy.presenter.ProvidePresenter
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.IntentExtras
import unnamed.TrackingKeys

/**
 * Displays a list of train results to the user
 */
class RailOutboundResultsActivity : BaseRailResultsActivity() {

    override val direction: RailDirection = RailDirection.OUTBOUND

    /**
     * The no-results case is delegated to the presenter, where the inbound screen only records a
     * page view.
     */
    override fun onNoResultsFound() {
        railResultsPresenter.handleNoResults()
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter():AdvisoryBannerPresenter {
        // A missing advisory id extra gives -1, which is passed straight into the banner
        // presenter.
        val rvAdvisoryId = intent.getIntExtra(StringDecoder.decode("mMME"), -1)
        return AdvisoryBannerPresenter(rvAdvisoryId, StringDecoder.decode("mMMp"))
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Messages open in their own screen with null as the third argument and the rail tracking
        // key. The base class otherwise ignores this callback.
        startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, TrackingKeys.RAIL, StringDecoder.decode("mMMg")))
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Both extras come back null when absent, and the presenter receives them that way with
        // the direction fixed to OUTBOUND.
        val intentParams = IntentExtras.getSerializable<RailSearchParams>(intent, StringDecoder.decode("mMMV"), RailSearchParams::class.java)
        val intentSearchResponse = IntentExtras.getSerializable<RailSearchResponse>(intent, StringDecoder.decode("mMMt"), RailSearchResponse::class.java)

        return RailResultsPresenter(intentParams, intentSearchResponse, RailDirection.OUTBOUND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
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

    companion object {
        /**
         * Builds an intent for this activity.
         * @param context the context object
         * @param searchResponse the search response to display
         * @param searchParams the original search params that produced the response
         * @return the intent
         */
        fun createIntent(context: Context, searchResponse: RailSearchResponse, searchParams: RailSearchParams, rvAdvisoryId: Int): Intent {
            // Unlike the inbound builder, this one takes non-null arguments and has no @JvmStatic,
            // so Java callers must reach it through Companion.
            return Intent(context, RailOutboundResultsActivity::class.java).apply {
                IntentExtras.putSerializable(intent = this, key = StringDecoder.decode("mMM3"),
                        serializable = searchResponse)
                IntentExtras.putSerializable(intent = this, key = StringDecoder.decode("mMMH"),
                        serializable = searchParams)
                putExtra(StringDecoder.decode("mMMA"), rvAdvisoryId)
            }
        }

    }


}
