/*
 * Outbound-leg results screen. The direction is OUTBOUND, the presenters are built from intent
 * extras without taxes and fees, and retry asks the results presenter to search again. Unlike the
 * base class, it answers traveler messages by opening a separate messages screen. createIntent
 * stores the response, the params and the advisory id, and lifecycle events go to
 * ActivityLifecycleTracker around the base-class calls.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.loM3B6

import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryBannerPresenter
import app.api.traveler.TravelerMessagesResponse
import com.travel.app.rail.data.RailTripDirection
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailSearchResponse
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6.RailSearchParams
import elrolia.cYYl96.wCJe34.si8nC1.TravelerMessagesActivity
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder
import unnamed.IntentExtras
import unnamed.TripCategory

class RailOutboundResultsActivity : BaseRailResultsActivity() {

    override val tripDirection: RailTripDirection
        get() = RailTripDirection.OUTBOUND

    /**
     * Only the advisory id, which defaults to -1, and a decoded string are passed, unlike the five
     * arguments on the inbound screen.
     */
    @ProvidePresenter
    override fun createAdvisoryBannerPresenter() =
            AdvisoryBannerPresenter(
                    intent.getIntExtra(StringDecoder.decode("Dip"), -1),
                    StringDecoder.decode("Di5")
            )

    /**
     * Taxes and fees are passed as null because this screen's intent carries none.
     */
    @ProvidePresenter
    override fun createRailResultsPresenter() =
            RailResultsPresenter(
                    IntentExtras.getExtra(this.getIntent(), StringDecoder.decode("Dia"), RailSearchParams::class.java),
                    IntentExtras.getExtra(this.getIntent(), StringDecoder.decode("Dil"), RailSearchResponse::class.java),
                    null,
                    tripDirection
            )

    /**
     * Opens the messages screen with the RAIL category and null as the third argument.
     */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, TripCategory.RAIL, StringDecoder.decode("Di7")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    /**
     * Retry is delegated straight to the results presenter.
     */
    override fun onRetry() {
        railResultsPresenter.retrySearch()
    }

    companion object {

        fun createIntent(context: Context, searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int): Intent {
            val intent = Intent(context, RailOutboundResultsActivity::class.java)

            IntentExtras.putExtra(intent, StringDecoder.decode("Dih"), searchResponse)
            IntentExtras.putExtra(intent, StringDecoder.decode("DiQ"), searchParams)
            intent.putExtra(StringDecoder.decode("Diq"), advisoryId)

            return intent
        }

    }

}
