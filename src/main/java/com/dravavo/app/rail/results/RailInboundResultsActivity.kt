/*
 * Results screen for the inbound leg of a rail search. Its RailResultsPresenter is built from a
 * search response, search params and a rail price read from the launching intent, with the
 * direction fixed to INBOUND. Its advisory banner presenter takes an advisory id extra that
 * defaults to -1, a screen name and three positional flags. Lifecycle hooks wrap onCreate, onPause
 * and onResume in the same order as the other rail screens.
 */
package com.dravavo.app.rail.results

import android.os.Bundle
import com.dravavo.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.rail.model.request.RailSearchParams
import com.dravavo.app.rail.model.response.RailPrice
import com.dravavo.app.rail.model.response.RailSearchResponse
import common.core.library.model.rail.ResponseModel
import intents.IntentExtras
import moxy.presenter.ProvidePresenter
import protection.lifecycle.ActivityLifecycleHooks
import protection.strings.EncodedStrings

class RailInboundResultsActivity : BaseRailResultsActivity() {
    /**
     * Set at construction, before the base onCreate reads it to build the adapter.
     */
    override val searchDirection: ResponseModel = ResponseModel.INBOUND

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
        val inboundRailResultsResponse =
            IntentExtras.getParcelable(intent, EncodedStrings.decode("27288"), RailSearchResponse::class.java)
        val railSearchParams =
            IntentExtras.getParcelable(intent, EncodedStrings.decode("27289"), RailSearchParams::class.java)
        val railPrice = IntentExtras.getParcelable(intent, EncodedStrings.decode("27290"), RailPrice::class.java)
        // Argument order is params, response, price, direction. This is the only shown presenter
        // that is given a price.
        return RailResultsPresenter(railSearchParams, inboundRailResultsResponse, railPrice, ResponseModel.INBOUND)
    }

    /**
     * The three flags are passed positionally as true, false, false. The outbound screen omits
     * them and uses the constructor defaults.
     */
    @ProvidePresenter
    override fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(
            intent.getIntExtra(EncodedStrings.decode("27286"), -1),
            EncodedStrings.decode("27287"),
            true,
            false,
            false,
        )

    companion object {
        // Same value as RailOutboundResultsActivity.REQUEST_CODE.
        const val REQUEST_CODE = 0
    }
}
