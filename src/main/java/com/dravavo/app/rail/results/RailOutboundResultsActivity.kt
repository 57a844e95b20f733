/*
 * Results screen for the outbound leg of a rail search. Its RailResultsPresenter is built from
 * search params and a search response read from intent extras, with a null price and the direction
 * fixed to OUTBOUND. The advisory banner presenter takes an advisory id extra that defaults to -1
 * and a screen name, leaving its other options at their defaults. Unlike the inbound screen, it
 * acts on traveler messages by opening TravelerMessagesActivity for the RAIL product line.
 * Lifecycle hooks run after super in onCreate and before super in onPause and onResume.
 */
package com.dravavo.app.rail.results

import analytics.ProductLine
import android.os.Bundle
import com.dravavo.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.rail.model.request.RailSearchParams
import com.dravavo.app.rail.model.response.RailSearchResponse
import com.dravavo.app.travelermessages.TravelerMessagesActivity
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import common.core.library.model.rail.ResponseModel
import intents.IntentExtras
import moxy.presenter.ProvidePresenter
import protection.lifecycle.ActivityLifecycleHooks
import protection.strings.EncodedStrings

class RailOutboundResultsActivity : BaseRailResultsActivity() {
    /**
     * Set at construction, so it is ready when the base onCreate passes it to the adapter.
     */
    override val searchDirection: ResponseModel = ResponseModel.OUTBOUND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    @ProvidePresenter
    override fun provideRailResultsPresenter(): RailResultsPresenter {
        val railSearchParams =
            IntentExtras.getParcelable(intent, EncodedStrings.decode("27343"), RailSearchParams::class.java)
        val outboundRailResultsResponse =
            IntentExtras.getParcelable(intent, EncodedStrings.decode("27344"), RailSearchResponse::class.java)
        // The price argument is null here, where the inbound screen passes one read from its
        // extras.
        return RailResultsPresenter(railSearchParams, outboundRailResultsResponse, null, ResponseModel.OUTBOUND)
    }

    /**
     * Named arguments cover only the id and screen name; the remaining parameters keep their
     * defaults.
     */
    @ProvidePresenter
    override fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(
            advisoryId = intent.getIntExtra(EncodedStrings.decode("27341"), -1),
            screenName = EncodedStrings.decode("27342"),
        )

    /**
     * Replaces the base no-op, so on this screen a traveler messages response opens a separate
     * activity.
     */
    override fun showTravelerMessages(messages: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.createIntent(this, messages, ProductLine.RAIL, EncodedStrings.decode("27340"))
        )
    }

    companion object {
        /**
         * Same value as RailInboundResultsActivity.REQUEST_CODE.
         */
        const val REQUEST_CODE = 0
    }
}
