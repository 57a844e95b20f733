/*
 * Shows outbound rail search results on top of BaseRailResultsActivity: it sets the direction to
 * OUTBOUND and builds its two Moxy presenters from intent extras. createIntent packs a search
 * response, search params and an advisory id into an Intent. The presenter factories read their
 * extras back with IntentExtras. The lifecycle overrides forward to ActivityEventDispatcher, after
 * super in onCreate and before super in pause, resume and destroy.
 */
package com.travel.app.rail.results

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.model.request.RailSearchParams
import com.travel.app.rail.model.RailDirection
import com.travel.app.advisory.AdvisoryBannerPresenter
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import app.mobile.android.travelermessages.TravelerMessagesActivity

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityEventDispatcher

import moxy.presenter.ProvidePresenter

import unnamed.AppConstants
import unnamed.IntentExtras

class RailOutboundResultsActivity : BaseRailResultsActivity() {

    /**
     * Fixes the direction the base activity works with to OUTBOUND.
     */
    override val direction: RailDirection = RailDirection.OUTBOUND

    override fun retrySearch() {
        railResultsPresenter.retrySearch()
    }
	
	@ProvidePresenter
	override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
		// Reads the banner id, which is -1 when the intent has no such extra.
		val bannerId = intent.getIntExtra(StringDecoder.decode("UkX"), -1)
		var bannerName = StringDecoder.decode("UkQ")
		return AdvisoryBannerPresenter(bannerId, bannerName)
	}

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // The class tokens let IntentExtras read each extra back as the right Parcelable type.
        val params = IntentExtras.getParcelable(intent, StringDecoder.decode("UkR"), RailSearchParams::class.java)
        val response = IntentExtras.getParcelable(intent, StringDecoder.decode("Uk4"), RailSearchResponse::class.java)
        // The presenter gets the same OUTBOUND direction as the field above.
        return RailResultsPresenter(params,response, RailDirection.OUTBOUND)
    }
	
    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Forwarded after super.onCreate, so the dispatcher sees an activity that has already been
		// created.
		ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
		// Forwarded before super.onDestroy, while the activity is still alive.
		ActivityEventDispatcher.onActivityDestroyed(this)
		super.onDestroy()
    }

    override fun onPause() {
		ActivityEventDispatcher.onActivityPaused(this)
		super.onPause()
    }

    override fun onResume() {
		ActivityEventDispatcher.onActivityResumed(this)
		super.onResume()
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Opens the traveler messages screen with the response, a null third argument and
        // RAIL_RESULTS as the source.
        startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, AppConstants.RAIL_RESULTS, StringDecoder.decode("Ukg")))
    }

    companion object {
		
        /**
         * Builds the launch Intent: the response and params go in as Parcelables, and the advisory
         * id as an Int extra.
         */
        fun createIntent(context: Context, searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int): Intent {
			val intent = Intent(context, RailOutboundResultsActivity::class.java)
			IntentExtras.putParcelable(intent, StringDecoder.decode("UkZ"), searchResponse)
			IntentExtras.putParcelable(intent, StringDecoder.decode("UkF"), searchParams)
			intent.putExtra(StringDecoder.decode("Uki"), advisoryId)
			
            return intent
        }
		
    }
	
}
