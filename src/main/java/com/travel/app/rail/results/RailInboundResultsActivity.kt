/*
 * Inbound results screen: rebuilds the rail results presenter from intent extras, supplies a
 * fixed-argument advisory presenter, and opens details through a result launcher so results can be
 * refreshed on return. createIntent stores the search response, taxes, search params, advisory id
 * and proposal link as extras, and the presenter factory reads its values back from extras. Each
 * lifecycle callback is forwarded to ActivityEventDispatcher, after super on create and before
 * super on pause, resume and destroy.
 */
package com.travel.app.rail.results

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.rail.details.RailDetailsActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.rail.data.RailDirection
import com.travel.app.rail.model.response.RailResult
import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.data.model.TaxesAndFees
import com.travel.app.rail.model.request.RailSearchParams
import moxy.presenter.ProvidePresenter
import runtime.hooks.lifecycle.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.IntentExtras
import unnamed.ResultContracts
import unnamed.ResultLauncher

class RailInboundResultsActivity : BaseRailResultsActivity() {
    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val resultLauncher: ResultLauncher<Intent> =
        registerForActivityResult(ResultContracts.LaunchForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result triggers a refresh, and a cancelled details screen leaves the
                // list as it is.
                railResultsPresenter.refreshResults()
            }
        }

    override val direction = RailDirection.INBOUND

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Each typed extra is read with its class, so the presenter receives whatever IntentExtras
        // returns for a missing key.
        val searchResponse =
            IntentExtras.getTypedExtra(
                intent,
                StringDecoder.decode("Uke"),
                RailSearchResponse::class.java
            )
        val searchParams =
            IntentExtras.getTypedExtra(
                intent,
                StringDecoder.decode("UkA"),
                RailSearchParams::class.java
            )
        val taxesAndFees =
            IntentExtras.getTypedExtra(
                intent,
                StringDecoder.decode("Ukc"),
                TaxesAndFees::class.java
            )
        // A missing proposal link is replaced by a decoded default string, so the presenter always
        // gets a non-null link.
        val proposalLink =
            intent.getStringExtra(StringDecoder.decode("Uk5")) ?: StringDecoder.decode("UkS")

        return RailResultsPresenter(
            searchParams,
            searchResponse,
            taxesAndFees,
            RailDirection.INBOUND,
            proposalLink
        )
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // The advisory id falls back to -1 when the extra is absent. The three flags are passed in
        // fixed positions.
        return AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("UkP"), -1),
            StringDecoder.decode("Ukp"),
            true,
            false,
            false
        )
    }

    /**
     * An empty result set is only tracked as a page view, with no visible message added here.
     */
    override fun showNoResultsMessage() {
        analytics().trackPageView(StringDecoder.decode("UkM"))
    }

    /**
     * Replaces the base startActivity call so the return result reaches resultLauncher and can
     * refresh the list.
     */
    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: TaxesAndFees?
    ) = resultLauncher.launch(
        RailDetailsActivity.createIntent(
            this,
            railResult,
            searchParams,
            direction,
            taxesAndFees,
            intent.getIntExtra(StringDecoder.decode("Ukv"), -1)
        )
    )

    /**
     * Super runs first, so the adapter and presenters exist before the dispatcher is notified.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResponse: RailSearchResponse?,
            taxesAndFees: TaxesAndFees?,
            advisoryId: Int,
            searchParams: RailSearchParams?,
            proposalLink: String
        ): Intent {
            // Nullable typed extras are handed to IntentExtras unchanged, and the advisory id and
            // proposal link are stored as plain extras.
            val intent = Intent(context, RailInboundResultsActivity::class.java).apply {
                putExtra(StringDecoder.decode("Ukh"), advisoryId)
                IntentExtras.putTypedExtra(this, StringDecoder.decode("Ukj"), searchResponse)
                IntentExtras.putTypedExtra(this, StringDecoder.decode("UkE"), taxesAndFees)
                IntentExtras.putTypedExtra(this, StringDecoder.decode("Ukq"), searchParams)
                putExtra(StringDecoder.decode("Ukz"), proposalLink)
            }

            return intent
        }
    }
}
