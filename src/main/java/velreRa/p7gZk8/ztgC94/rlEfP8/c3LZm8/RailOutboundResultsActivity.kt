/*
 * Shows the outgoing leg of a rail search, with presenters built from the search parameters and
 * response in the launching intent. Screen-view tracking is handed to the results presenter.
 * Traveler messages open a separate messages screen instead of being ignored as in the base.
 * createIntent packs the response, parameters and advisory id into a new intent.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.c3LZm8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryBannerPresenter
import travel.messages.TravelerMessagesResponse
import com.travel.app.rail.data.TripDirection
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailSearchResponse
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1.RailSearchParams
import com.travel.app.travelermessages.TravelerMessagesActivity
import moxy.presenter.ProvidePresenter
import qjSpf3.beaSO7.haizF0
import qjSpf3.monitor.lifecycle.ActivityLifecycleHelper
import unnamed.TrackingCategory
import unnamed.getParcelableExtraCompat
import unnamed.putParcelableExtra

class RailOutboundResultsActivity : BaseRailResultsActivity() {
    /**
     * Stored at construction, so it is already set when the base onCreate reads it to build the
     * adapter.
     */
    override val direction: TripDirection = TripDirection.OUTBOUND

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // Only the advisory id and page metadata are named, and the other constructor parameters
        // keep their defaults; -1 is used when the intent has no advisory id.
        return AdvisoryBannerPresenter(
            advisoryId = intent.getIntExtra(haizF0.eVb0Z2("qUUF"), -1),
            pwaPageMeta = haizF0.eVb0Z2("qUUE")
        )
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Only the params, response and direction are given; the rest are left to the
        // constructor's defaults.
        return RailResultsPresenter(
            railSearchParams = intent.getParcelableExtraCompat(haizF0.eVb0Z2("qUUp"), RailSearchParams::class.java),
            railSearchResponse = intent.getParcelableExtraCompat(haizF0.eVb0Z2("qUU9"), RailSearchResponse::class.java),
            direction = TripDirection.OUTBOUND
        )
    }

    override fun trackScreenView() {
        railResultsPresenter.trackScreenView()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumeLifecycleLog(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPauseLifecycleLog(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyLifecycleLog(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onCreateLifecycleLog(this, savedInstanceState)
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Opens the messages screen with no removed item, tagged with the rail tracking category.
        startActivity(
            TravelerMessagesActivity.newIntent(
                context = this,
                travelerMessagesResponse = travelerMessagesResponse,
                itemRemoved = null,
                trackingCategory = TrackingCategory.RAIL,
                analyticsPage = haizF0.eVb0Z2("qUUW")
            )
        )
    }

    companion object {
        /**
         * Unlike the inbound version, every argument here is non-null.
         */
        fun createIntent(
            context: Context,
            searchResponse: RailSearchResponse,
            searchParams: RailSearchParams,
            advisoryId: Int
        ): Intent =
            Intent(context, RailOutboundResultsActivity::class.java).apply {
                putParcelableExtra(haizF0.eVb0Z2("qUUy"), searchResponse)
                putParcelableExtra(haizF0.eVb0Z2("qUUS"), searchParams)
                putExtra(haizF0.eVb0Z2("qUUP"), advisoryId)
            }
    }
}
