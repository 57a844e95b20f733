/*
 * Sets up the inbound-leg results screen by reading a search response, search parameters, taxes
 * and an advisory id back out of its starting intent. createIntent packs those values as extras,
 * and the presenter factories unpack them. The base class handles display, and each lifecycle step
 * is also reported to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.eYo8h8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import com.travel.app.rail.data.SearchDirection
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9.RailSearchParams
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1.RailSearchResponse
import com.travel.app.rail.data.model.TaxesAndFees
import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder
import moxy.presenter.ProvidePresenter
import unnamed.ParcelableExtras

/**
 * Results screen for the inbound leg of a rail journey.
 */
class RailInboundResultsActivity : BaseRailResultsActivity() {

    /**
     * Moxy calls this to build the results presenter; all three inputs come from Parcelable extras
     * in the starting intent.
     */
    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        val railSearchResponse = ParcelableExtras.get(intent, StringDecoder.decode("WWE2"), RailSearchResponse::class.java)
        val searchParams = ParcelableExtras.get(intent, StringDecoder.decode("WWEQ"), RailSearchParams::class.java)
        val taxesAndFees = ParcelableExtras.get(intent, StringDecoder.decode("WWEA"), TaxesAndFees::class.java)

        // The INBOUND direction here matches getSearchDirection, so the presenter and the base
        // screen agree on the leg.
        return RailResultsPresenter(searchParams, railSearchResponse, taxesAndFees, SearchDirection.INBOUND)
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // The advisory id defaults to -1 when the intent carries none.
        return AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("WWEc"), -1),
            StringDecoder.decode("WWEJ"),
            true, false, false
        )
    }

    override fun getSearchDirection() = SearchDirection.INBOUND

    override fun trackScreenView() {
        analytics.trackScreen(StringDecoder.decode("WWEk"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is notified after the base onCreate has built the layout and adapter.
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Every argument may be null; the advisory id is stored as a plain int extra and the three
         * objects go through ParcelableExtras.
         */
        @Suppress("unused")
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResponse: RailSearchResponse?,
            taxesAndFees: TaxesAndFees?,
            advisoryId: Int,
            searchParams: RailSearchParams?
        ): Intent {
            val intent = Intent(context, RailInboundResultsActivity::class.java)
            intent.putExtra(StringDecoder.decode("WWEH"), advisoryId)
            ParcelableExtras.put(intent, StringDecoder.decode("WWEG"), searchResponse)
            ParcelableExtras.put(intent, StringDecoder.decode("WWEp"), taxesAndFees)
            ParcelableExtras.put(intent, StringDecoder.decode("WWEz"), searchParams)
            return intent
        }
    }
}
