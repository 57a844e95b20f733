/*
 * Shows the outbound leg's rail search results. createIntent stores the search response, search
 * params and advisory message id as extras. The ProvidePresenter factories read these back to
 * build the advisory banner and results presenters. Reload requests go to the presenter, and
 * traveler messages open in TravelerMessagesActivity. Lifecycle callbacks notify ToastManager
 * around the base class calls.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import moxy.presenter.ProvidePresenter
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import com.travel.app.rail.model.RailDirection
import app.rail.model.response.SearchResponse
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.trips.messages.TravelerMessagesActivity
import support.text.StringDecoder
import app.core.runtime.ToastManager
import unnamed.getParcelableCompat
import unnamed.putParcelable

class RailOutboundResultsActivity : BaseRailResultsActivity() {
    override val direction: RailDirection = RailDirection.OUTBOUND

    companion object {
        /**
         * Uses decoded keys that differ from the inbound screen's, with no fee or proposal link
         * extra. Each key must match the reads in the factories below.
         */
        fun createIntent(context: Context, searchResponse: SearchResponse, searchParams: RailSearchParams, advisoryMessageId: Int) =
            Intent(context, RailOutboundResultsActivity::class.java).apply {
                putParcelable(StringDecoder.decode("V7VP"), searchResponse)
                putParcelable(StringDecoder.decode("V7VY"), searchParams)
                putExtra(StringDecoder.decode("V7VA"), advisoryMessageId)
            }
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("V7VA"), -1), StringDecoder.decode("V75"))

    @ProvidePresenter
    override fun createResultsPresenter(): RailResultsPresenter {
        val params = intent.getParcelableCompat(StringDecoder.decode("V7VY"), RailSearchParams::class.java)
        val response = intent.getParcelableCompat(StringDecoder.decode("V7VP"), SearchResponse::class.java)
        // Builds the results presenter from params and response alone, with no fee or link
        // arguments.
        return RailResultsPresenter(params, response, RailDirection.OUTBOUND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
    }

    override fun reloadResults() {
        // Re-runs the search through the presenter rather than only showing a message.
        presenter.reload()
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Started with a plain startActivity, not for a result, so nothing comes back to refresh
        // this list.
        startActivity(TravelerMessagesActivity.createIntent(
            this@RailOutboundResultsActivity, travelerMessagesResponse, null))
    }
}
