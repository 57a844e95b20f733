/*
 * Inbound leg of the rail results flow: it fixes the direction to INBOUND and builds both
 * presenters from extras in the launching intent. It opens details through an activity-result
 * launcher, so a RESULT_OK from the details screen is passed back to the presenter. Rendering
 * comes from BaseRailResultsActivity; this class adds screen tracking and LifecycleTracker
 * reporting. newIntent packs the search response, taxes and fees, search parameters, advisory id
 * and proposal link as extras.
 */
package ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.rail.details.RailDetailsActivity
import ncg646.veBw33.uAsOt8.s0oHn1.AdvisoryBannerPresenter
import com.travel.app.rail.data.RailDirection
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.RailResult
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.SearchResponse
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.TaxesAndFees
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2.RailSearchParams
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.LifecycleTracker
import runtime.strings.StringDecoder
import unnamed.IntentExtras

class RailInboundResultsActivity : BaseRailResultsActivity() {

    override val tripDirection = RailDirection.INBOUND

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is STARTED; any result code other than RESULT_OK is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            railResultsPresenter.handleDetailsResult()
        }
    }

    override fun trackScreen() {
        tracker().trackPageView(StringDecoder.decode("ZZ0s"))
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        val searchResponse =
            IntentExtras.read(intent, StringDecoder.decode("ZZ0C"), SearchResponse::class.java)
        val searchParams =
            IntentExtras.read(intent, StringDecoder.decode("ZZ05"), RailSearchParams::class.java)
        val taxesAndFees =
            IntentExtras.read(intent, StringDecoder.decode("ZZ0A"), TaxesAndFees::class.java)
        // When the launching intent lacks this string extra, a fixed default string goes to the
        // presenter instead of null.
        val dynamicProposalActivated =
            intent.getStringExtra(StringDecoder.decode("ZZ0LY"))
                ?: StringDecoder.decode("ZZ0LL")

        // Direction is passed as the literal INBOUND, matching tripDirection above.
        return RailResultsPresenter(
            searchParams,
            searchResponse,
            taxesAndFees,
            RailDirection.INBOUND,
            dynamicProposalActivated
        )
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // The advisory id falls back to -1 when the extra is missing.
        return AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("ZZ04"), -1),
            StringDecoder.decode("ZZ0D"),
            true,
            false,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported after super, while pause, resume and destroy report before calling super.
        LifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: TaxesAndFees?
    ) {
        // Overrides the base version so details is launched through resultLauncher instead of
        // plain startActivity, letting a RESULT_OK return reach handleDetailsResult.
        RailDetailsActivity.createIntent(
            this,
            railResult,
            searchParams,
            tripDirection,
            taxesAndFees,
            intent.getIntExtra(StringDecoder.decode("ZZ0h"), -1)
        ).also {
            resultLauncher.launch(it)
        }
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            searchResponse: SearchResponse?,
            taxesAndFees: TaxesAndFees?,
            advisoryId: Int,
            searchParams: RailSearchParams?,
            proposalLink: String
        ): Intent {
            // Each value is stored under its own key; the three model objects go through
            // IntentExtras.write while the id and link use plain putExtra.
            return Intent(context, RailInboundResultsActivity::class.java).apply {
                putExtra(StringDecoder.decode("ZZ00"), advisoryId)
                IntentExtras.write(this, StringDecoder.decode("ZZ07"), searchResponse)
                IntentExtras.write(this, StringDecoder.decode("ZZ0G"), taxesAndFees)
                IntentExtras.write(this, StringDecoder.decode("ZZ0u"), searchParams)
                putExtra(StringDecoder.decode("ZZ0n"), proposalLink)
            }
        }
    }
}
