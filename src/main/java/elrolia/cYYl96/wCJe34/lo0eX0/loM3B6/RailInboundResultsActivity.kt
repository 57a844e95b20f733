/*
 * Return-leg results screen. It fixes the direction to INBOUND and builds both presenters from
 * extras of the launching intent, including taxes and fees. createIntent packs the search
 * response, taxes, search params and advisory id into an intent: the objects go through
 * IntentExtras and the id as a plain int. Lifecycle events are reported to
 * ActivityLifecycleTracker around the base-class calls, and retry only records an analytics event.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.loM3B6

import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryBannerPresenter
import com.travel.app.rail.data.RailTripDirection
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailSearchResponse
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailTaxesAndFees
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6.RailSearchParams
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder
import unnamed.IntentExtras

class RailInboundResultsActivity : BaseRailResultsActivity() {

    override val tripDirection: RailTripDirection
        get() = RailTripDirection.INBOUND

    /**
     * The advisory id defaults to -1 when the extra is missing; the other four arguments are fixed
     * literals.
     */
    @ProvidePresenter
    override fun createAdvisoryBannerPresenter() =
            AdvisoryBannerPresenter(
                    intent.getIntExtra(StringDecoder.decode("DiM"), -1),
                    StringDecoder.decode("DiE"),
                    true,
                    false,
                    false
            )

    /**
     * All three objects come from intent extras through IntentExtras, and the fixed INBOUND
     * direction is passed along.
     */
    @ProvidePresenter
    override fun createRailResultsPresenter() =
            RailResultsPresenter(
                    IntentExtras.getExtra(this.getIntent(), StringDecoder.decode("DiZ"), RailSearchParams::class.java),
                    IntentExtras.getExtra(this.getIntent(), StringDecoder.decode("DiO"), RailSearchResponse::class.java),
                    IntentExtras.getExtra(this.getIntent(), StringDecoder.decode("DiR"), RailTaxesAndFees::class.java),
                    tripDirection
            )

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
     * This retry records a decoded analytics event and starts no new search; the outbound screen
     * instead delegates to the presenter.
     */
    override fun onRetry() {
        getTracker().trackEvent(StringDecoder.decode("Di4"))
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?, searchResponse: RailSearchResponse?, taxesAndFees: RailTaxesAndFees?, advisoryId: Int, searchParams: RailSearchParams?): Intent {
            val intent = Intent(context, RailInboundResultsActivity::class.java)

            intent.putExtra(StringDecoder.decode("Dir"), advisoryId)
            IntentExtras.putExtra(intent, StringDecoder.decode("DiB"), searchResponse)
            IntentExtras.putExtra(intent, StringDecoder.decode("DiP"), taxesAndFees)
            IntentExtras.putExtra(intent, StringDecoder.decode("DiF"), searchParams)

            return intent
        }

    }

}
