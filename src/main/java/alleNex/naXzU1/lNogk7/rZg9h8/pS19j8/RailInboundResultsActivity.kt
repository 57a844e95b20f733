/*
 * Shows the return leg of a rail search. The companion packs the search response, taxes and fees,
 * search params and an advisory id into an intent. When the framework asks for presenters, the
 * activity reads those extras back to build an inbound RailResultsPresenter and an advisory banner
 * presenter. Loading results here only records a page view.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.pS19j8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.nog3H4.AdvisoryBannerPresenter
import travel.mobile.app.rail.model.JourneyDirection
import travel.mobile.app.rail.model.api.RailTaxesAndFees
import travel.mobile.app.rail.model.api.RailSearchResponse
import alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.wmFGk3.RailSearchParams

import moxy.presenter.ProvidePresenter

import unnamed.IntentExtras

/**
 * Displays inbound rail search results.
 */
class RailInboundResultsActivity : BaseRailResultsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, searchResponse: RailSearchResponse?, taxesAndFees: RailTaxesAndFees?, advisoryId: Int,
                         searchParams: RailSearchParams?): Intent {
            return Intent(context, RailInboundResultsActivity::class.java).apply {
                // The advisory id goes in as a plain int extra, while the other three values go
                // through IntentExtras. Any of those three may be null, as the parameter types
                // allow.
                putExtra(StringDecoder.decode("PU5"), advisoryId)
                IntentExtras.putExtra(this, StringDecoder.decode("PU7"), searchResponse)
                IntentExtras.putExtra(this, StringDecoder.decode("PUa"), taxesAndFees)
                IntentExtras.putExtra(this, StringDecoder.decode("PU8"), searchParams)
            }
        }
    }

    override val direction: JourneyDirection = JourneyDirection.INBOUND

    override fun loadResults() {
        // Unlike the outbound screen, no presenter load is triggered here; only page tracking
        // happens.
        tracker().trackPage(StringDecoder.decode("PUw"))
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
        // If the intent holds no int under this key, -1 is passed as the advisory id.
        return AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("PUZ"), -1), StringDecoder.decode("PUS"), true, false, false)
    }

    @ProvidePresenter
    override fun createResultsPresenter(): RailResultsPresenter {
        // Each extra is read back by its class, and the direction given to the presenter is fixed
        // to inbound, matching the direction property.
        val response = IntentExtras.getExtra(intent, StringDecoder.decode("PUf"), RailSearchResponse::class.java)
        val searchParams = IntentExtras.getExtra(intent, StringDecoder.decode("PUt"), RailSearchParams::class.java)
        val taxesAndFees = IntentExtras.getExtra(intent, StringDecoder.decode("PU0"), RailTaxesAndFees::class.java)

        return RailResultsPresenter(searchParams, response, taxesAndFees, JourneyDirection.INBOUND)
    }
}
