/*
 * Shows an animated loading screen while a rail search runs, then moves on to the screen that
 * matches the outcome. The Moxy presenter is built from the RailSearchParams carried in the launch
 * intent, so the activity has to be started through createIntent. The presenter calls back through
 * the RailLoadingView methods. Results and banned-location outcomes each start a new activity,
 * while no-results and error outcomes hand an error code and message back to the caller. Every one
 * of these outcomes finishes this activity.
 */
package app.calendar.presenter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import app.banned.presenters.BannedLocationsActivity
import app.banned.presenters.BannedLocationsViewModel
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.client.app.errors.ApiException
import androidx.appcompat.content.res.AppCompatResources
import app.rail.model.response.SearchResponse
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailOutboundResultsActivity
import guard.crypto.StringDecoder
import app.core.runtime.ToastManager
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.RailLoadingView
import unnamed.getParcelableExtraCompat
import unnamed.putParcelableExtraCompat

class RailLoadingActivity : BaseActivity2(), RailLoadingView {
    @InjectPresenter
    lateinit var presenter: RailLoadingPresenter
    private val binding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    @ProvidePresenter
    fun providePresenter(): RailLoadingPresenter {
        // This reads the same extra key that createIntent writes. If the parcelable is missing, an
        // ApiException is thrown while the presenter is being built, so no search runs.
        val searchParams = intent.getParcelableExtraCompat(StringDecoder.decode("Vve"), RailSearchParams::class.java)
            ?: throw ApiException(StringDecoder.decode("Vvn"))
        return RailLoadingPresenter(searchParams)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, params: RailSearchParams): Intent {
            val intent = Intent(context, RailLoadingActivity::class.java)
            // The key has to match the one read in providePresenter, or the presenter cannot be
            // created.
            intent.putParcelableExtraCompat(StringDecoder.decode("Vve"), params)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies ToastManager before it calls the matching super method.
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_interstitial_loading)
        // The retry button only calls cancelSearch, which records an event and finishes the
        // activity without setting a result. It does not start the search again.
        binding.retryButton.setOnClickListener { presenter.cancelSearch() }
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun trackAnalyticsOnEntry() = tracker.trackFallback(StringDecoder.decode("VvR"))

    override fun showLoading() {
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_rail))
        (binding.icon.drawable as AnimatedVectorDrawable).start()
        binding.message.setText(R.string.searching_for_trains_ellipsis)
    }

    override fun showResults(searchResponse: SearchResponse, searchParams: RailSearchParams, advisoryId: Int) {
        startActivity(RailOutboundResultsActivity.createIntent(this, searchResponse, searchParams, advisoryId))
        // Finishing here means Back on the results screen goes past this loading screen instead of
        // returning to it.
        finish()
    }

    override fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    /**
     * A search with no results is reported through the same error path as failures, using a fixed
     * code and the localized no-results message.
     */
    override fun showNoResults() = finishWithError(StringDecoder.decode("VvT"), getString(R.string.rail_no_results))

    override fun showServiceError(errorCode: String) = finishWithError(errorCode, getString(R.string.general_service_error))

    override fun finishWithError(errorCode: String, errorMessage: String) {
        val intent = Intent()
        // The caller reads the error code and message from these two extras.
        intent.putExtra(StringDecoder.decode("Vvx"), errorCode)
        intent.putExtra(StringDecoder.decode("Vvu"), errorMessage)
        // Callers get RESULT_OK with the error code and message in extras rather than
        // RESULT_CANCELED.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun finishActivity() = finish()
}
