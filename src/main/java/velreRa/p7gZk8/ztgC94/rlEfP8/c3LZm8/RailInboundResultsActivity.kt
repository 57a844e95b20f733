/*
 * Shows the return leg of a rail search, building both presenters from extras in the launching
 * intent. Unlike the base screen, it opens trip details through an activity-result launcher. When
 * details finish with RESULT_OK, it asks the results presenter to reload. Screen views are tracked
 * directly with a fixed page name rather than through the presenter. createIntent packs the
 * advisory id, search response, taxes and fees, search parameters and proposal link into a new
 * intent.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.c3LZm8

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.rail.details.RailDetailsActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryBannerPresenter
import com.travel.app.rail.data.TripDirection
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailResult
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailSearchResponse
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailTaxesAndFees
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1.RailSearchParams
import moxy.presenter.ProvidePresenter
import qjSpf3.beaSO7.haizF0
import qjSpf3.monitor.lifecycle.ActivityLifecycleHelper
import unnamed.getParcelableExtraCompat
import unnamed.putParcelableExtra

class RailInboundResultsActivity : BaseRailResultsActivity() {
    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // The advisory id falls back to -1 when the intent carries none.
        return AdvisoryBannerPresenter(
            intent.getIntExtra(haizF0.eVb0Z2("qUUX"), -1),
            haizF0.eVb0Z2("qUUU0"),
            true,
            false,
            false
        )
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Each parcelable is read from the intent by its class; the page source falls back to a
        // fixed string when that extra is missing.
        return RailResultsPresenter(
            railSearchResponse = intent.getParcelableExtraCompat(haizF0.eVb0Z2("qUUUU"), RailSearchResponse::class.java),
            railSearchParams = intent.getParcelableExtraCompat(haizF0.eVb0Z2("qUUUq"), RailSearchParams::class.java),
            railTaxesAndFees = intent.getParcelableExtraCompat(haizF0.eVb0Z2("qUUU6"), RailTaxesAndFees::class.java),
            direction = TripDirection.INBOUND,
            pwaPageSource = intent.getStringExtra(haizF0.eVb0Z2("qUUUy")) ?: haizF0.eVb0Z2("qUUUS")
        )
    }

    override fun trackScreenView() {
        analyticsTracker().trackPageView(haizF0.eVb0Z2("qUUe"))
    }

    /**
     * A getter with no backing field, so the value is available whenever the base onCreate asks
     * for it.
     */
    override val direction: TripDirection
        get() = TripDirection.INBOUND

    /**
     * Registered while the object is constructed, because registerForActivityResult must be called
     * before the activity is started; registering later would throw.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTripResult(it) }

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

    // Reloads the results when the details flow finishes with RESULT_OK
    private fun onTripResult(activityResult: ActivityResult) {
        // Any other result code, such as RESULT_CANCELED, leaves the list as it is.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            railResultsPresenter.reloadResults()
        }
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: RailTaxesAndFees?
    ) {
        // Replaces the base version so the details screen is started through resultLauncher, which
        // lets onTripResult see how it finished.
        resultLauncher.launch(
            RailDetailsActivity.newIntent(
                this,
                railResult,
                searchParams,
                direction,
                taxesAndFees,
                intent.getIntExtra(haizF0.eVb0Z2("qUUj"), -1)
            )
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResponse: RailSearchResponse?,
            taxesAndFees: RailTaxesAndFees?,
            advisoryId: Int,
            searchParams: RailSearchParams?,
            proposalLink: String
        ): Intent {
            // The context and the parcelable arguments are nullable and are passed on as given.
            return Intent(context, RailInboundResultsActivity::class.java).apply {
                putExtra(haizF0.eVb0Z2("qUUC"), advisoryId)
                putParcelableExtra(haizF0.eVb0Z2("qUUk"), searchResponse)
                putParcelableExtra(haizF0.eVb0Z2("qUUL"), taxesAndFees)
                putParcelableExtra(haizF0.eVb0Z2("qUUM"), searchParams)
                putExtra(haizF0.eVb0Z2("qUUR"), proposalLink)
            }
        }
    }
}
