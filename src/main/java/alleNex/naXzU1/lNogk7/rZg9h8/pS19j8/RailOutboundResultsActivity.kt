/*
 * Shows the first leg of a rail search and can open traveler messages. Its intent carries the
 * search response, the search params and an advisory id. The presenter factories read those back
 * to build an outbound RailResultsPresenter with no taxes and fees, plus an advisory banner
 * presenter. Loading results is handed to the results presenter, and lifecycle callbacks are
 * reported to LifecycleHooks.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.pS19j8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.iOjC80.TravelerMessagesResponse
import travel.mobile.app.travelermessages.TravelerMessagesActivity
import alleNex.naXzU1.lNogk7.nog3H4.AdvisoryBannerPresenter
import travel.mobile.app.rail.model.JourneyDirection
import travel.mobile.app.rail.model.api.RailSearchResponse
import travel.mobile.app.rail.model.api.RailTaxesAndFees
import alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.wmFGk3.RailSearchParams

import moxy.presenter.ProvidePresenter

import unnamed.ConfirmationCategory
import unnamed.IntentExtras

class RailOutboundResultsActivity : BaseRailResultsActivity() {

    companion object {
        fun createIntent(context: Context, searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int): Intent {
            return Intent(context, RailOutboundResultsActivity::class.java).apply {
                IntentExtras.putExtra(this, StringDecoder.decode("PUX"), searchResponse)
                IntentExtras.putExtra(this, StringDecoder.decode("PUE"), searchParams)
                putExtra(StringDecoder.decode("PUD"), advisoryId)
            }
        }
    }

    override val direction: JourneyDirection = JourneyDirection.OUTBOUND

    override fun loadResults() {
        // Unlike the inbound screen, this asks the results presenter to load instead of only
        // tracking a page.
        resultsPresenter().loadResults()
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Opens the traveler messages screen for the given response under the rail category, with
        // null as the third argument.
        startActivity(TravelerMessagesActivity.createIntent(
                this,
                travelerMessagesResponse,
                null,
                ConfirmationCategory.RAIL,
                StringDecoder.decode("PUc")
        ))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // On create the hook runs after super, while on destroy, pause and resume it runs before
        // super.
        super.onCreate(savedInstanceState)
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    /* MVP presenters */

    @ProvidePresenter
    override fun createAdvisoryPresenter(): AdvisoryBannerPresenter {
        // Falls back to -1 when no advisory id is stored under the key. It uses the two-argument
        // constructor, unlike the inbound screen.
        return AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("PU2"), -1), StringDecoder.decode("PU3"))
    }

    @ProvidePresenter
    override fun createResultsPresenter(): RailResultsPresenter {
        // Search params and response are read back by their classes, and the direction passed
        // matches this activity's direction property.
        val searchParams = IntentExtras.getExtra(intent, StringDecoder.decode("PUu"), RailSearchParams::class.java)
        val response = IntentExtras.getExtra(intent, StringDecoder.decode("PUU"), RailSearchResponse::class.java)
        val taxesAndFees: RailTaxesAndFees? = null // No taxes/fees for outbound leg

        return RailResultsPresenter(searchParams, response, taxesAndFees, JourneyDirection.OUTBOUND)
    }
}
