/*
 * Inbound leg of the rail results screen. Both presenters are built from extras that createIntent
 * writes into the intent. Opening a result launches the details screen through resultLauncher.
 * When that screen returns RESULT_OK, the results presenter refreshes the list. When the search
 * finds nothing, this screen only records a page view. Lifecycle callbacks report to
 * ActivityLifecycleHelper around the super calls.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.dKxA06

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.rail.details.RailDetailsActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter
import com.travel.app.rail.model.RailDirection
import com.travel.app.rail.model.response.RailResult
import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.model.response.TaxesAndFees
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6.RailSearchParams
import moxy.presenter.ProvidePresenter
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.IntentExtras

/**
 * Displays a list of train results to the user
 */
class RailInboundResultsActivity : BaseRailResultsActivity() {

    /**
     * The launcher is registered in a property initializer, during construction, because the
     * Activity Result API needs registration before the activity is started. The callback passes
     * the result to the companion helper together with this activity.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultReceived(this, result)
    }

    override val direction: RailDirection = RailDirection.INBOUND

    /**
     * Unlike the outbound screen, this screen does not ask the presenter to handle the empty case.
     * It only records a tracked page view.
     */
    override fun onNoResultsFound() {
        tracker().trackPageView(StringDecoder.decode("mMMo"))
    }

    /**
     * This overrides the base version to launch for a result rather than with startActivity, so a
     * RESULT_OK from details can trigger a refresh. A missing extra gives -1.
     */
    override fun openRailDetails(railResult: RailResult, searchParams: RailSearchParams, taxesAndFees: TaxesAndFees?) {
        val rvAdvisoryId = intent.getIntExtra(StringDecoder.decode("mMMd"), -1)
        resultLauncher.launch(RailDetailsActivity.createIntent(this, railResult, searchParams, direction, taxesAndFees, rvAdvisoryId))
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter():AdvisoryBannerPresenter {
        // A missing advisory id extra gives -1. This inbound banner uses the five-argument
        // constructor, with the flags true, false, false.
        val rvAdvisoryId = intent.getIntExtra(StringDecoder.decode("mMMG"), -1)
        return AdvisoryBannerPresenter(rvAdvisoryId, StringDecoder.decode("mMML"), true, false, false)
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Any of the three serializable extras may come back null when absent. The proposal link
        // alone falls back to a decoded default string.
        val intentSearchResponse = IntentExtras.getSerializable(intent, StringDecoder.decode("mMMz"), RailSearchResponse::class.java)
        val intentParams = IntentExtras.getSerializable<RailSearchParams>(intent, StringDecoder.decode("mMMl"), RailSearchParams::class.java)
        val intentTaxesAndFees = IntentExtras.getSerializable<TaxesAndFees>(intent, StringDecoder.decode("mMMj"), TaxesAndFees::class.java)
        val intentProposalLink = intent.getStringExtra(StringDecoder.decode("mMMh")) ?: StringDecoder.decode("mMM6")
        // Unlike the outbound screen, the presenter also receives taxes and fees and the proposal
        // link, with the direction fixed to INBOUND.
        return RailResultsPresenter(intentParams, intentSearchResponse, intentTaxesAndFees, RailDirection.INBOUND, intentProposalLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    companion object {
        /**
         * Builds an intent for this activity.
         * @param context the context object
         * @param searchResponse the search response to display
         * @param searchParams the original search params that produced the response
         * @param taxesAndFees the taxes and fees to pass on
         * @param rvAdvisoryId the advisory id
         * @param proposalLink the proposal link
         * @return the intent
         */
        @JvmStatic
        fun createIntent(context: Context?,
                         searchResponse: RailSearchResponse?,
                         taxesAndFees: TaxesAndFees?,
                         rvAdvisoryId: Int,
                         searchParams: RailSearchParams?,
                         proposalLink: String): Intent {
            // The parameter order differs from the KDoc: taxesAndFees comes before rvAdvisoryId,
            // and searchParams comes last. Callers must pass positional arguments in this order.
            // Null serializables are stored as given.
            return Intent(context, RailInboundResultsActivity::class.java).apply {
                putExtra(StringDecoder.decode("mMMr"), rvAdvisoryId)
                IntentExtras.putSerializable(intent = this, key = StringDecoder.decode("mMMX"),
                        serializable = searchResponse)
                IntentExtras.putSerializable(intent = this, key = StringDecoder.decode("mMMn"),
                        serializable = taxesAndFees)
                IntentExtras.putSerializable(intent = this, key = StringDecoder.decode("mMMT"),
                        serializable = searchParams)
                putExtra(StringDecoder.decode("mMMB"), proposalLink)
            }
        }


        /**
         * Any result code other than RESULT_OK, such as a cancel from the back button, leaves the
         * current results unchanged.
         */
        private fun onResultReceived(activity: RailInboundResultsActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.railResultsPresenter.refreshResults()
            }
        }

    }
}
