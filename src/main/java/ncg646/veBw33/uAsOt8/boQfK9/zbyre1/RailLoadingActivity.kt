/*
 * Shows a loading screen while a rail search runs, acting as the view for a RailLoadingPresenter
 * built from search params in the launching intent. The presenter drives the screen through
 * RailLoadingView callbacks, and the action button forwards clicks to it. Results open the
 * outbound results screen, banned locations open their own screen, and no results or a service
 * error return a code and message to the caller; each of these outcomes finishes the activity.
 */
package ncg646.veBw33.uAsOt8.boQfK9.zbyre1

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import com.travel.app.bannedlocations.BannedLocationsActivity
import com.travel.app.bannedlocations.BannedLocationsViewModel
import ncg646.veBw33.uAsOt8.bFzSu8.BaseActivity
import com.travel.app.error.AppException
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2.RailSearchParams
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.SearchResponse
import ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0.RailOutboundResultsActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.LifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityInterstitialLoadingBinding
import unnamed.RailLoadingView
import unnamed.readExtra
import unnamed.wr
import unnamed.writeExtra

class RailLoadingActivity : BaseActivity(), RailLoadingView {

    @InjectPresenter
    lateinit var presenter : RailLoadingPresenter

    @ProvidePresenter
    fun createPresenter(): RailLoadingPresenter {
        // If the launching intent lacks the search params extra, an AppException is thrown and no
        // presenter can be built, so the activity must be started with that extra present.
        val railSearchParams = intent.readExtra(StringDecoder.decode("ZZ7Zj"), RailSearchParams::class.java) ?: throw AppException(StringDecoder.decode("ZZ7ZU"))
        return RailLoadingPresenter(railSearchParams)
    }

    private val binding: ActivityInterstitialLoadingBinding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before the binding is first read, because the binding attaches to
        // views already in the content view.
        setContentView(R.layout.activity_interstitial_loading)
        binding.actionButton.setOnClickListener { presenter.onActionButtonClicked() }
    }

    override fun onDestroy() {
        LifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    /**
     * No results are reported through the error path with a fixed code and the rail no-results
     * message.
     */
    override fun showNoResults() = finishWithError(StringDecoder.decode("ZZ7ZZ"), getString(R.string.rail_no_results))

    override fun showServiceError(errorCode: String) = finishWithError(errorCode, getString(R.string.general_service_error))

    override fun showDefaultTitle() = getToolbarController().setTitle(StringDecoder.decode("ZZ7ZS"))

    override fun onSearchResults(
        searchResponse: SearchResponse,
        searchParams: RailSearchParams,
        advisoryId: Int
    ) {
        startActivity(RailOutboundResultsActivity.createIntent(this, searchResponse, searchParams, advisoryId))
        finish()
    }

    override fun showSearching() {
        // The drawable is cast to AnimatedVectorDrawable to start its animation; any other
        // drawable type would throw ClassCastException.
        binding.loadingIcon.setImageDrawable(wr.b(this, R.drawable.ic_rail))
        (binding.loadingIcon.drawable as AnimatedVectorDrawable).start()
        binding.loadingMessage.setText(R.string.searching_for_trains_ellipsis)
    }

    override fun closeScreen() = finish()

    override fun finishWithError(errorCode: String, errorMessage: String) {
        val returnIntent = Intent()
        returnIntent.putExtra(StringDecoder.decode("ZZ7Zk"), errorCode)
        returnIntent.putExtra(StringDecoder.decode("ZZ7Zb"), errorMessage)
        // Errors are returned with RESULT_OK, so the caller must read the code and message extras
        // to detect a failure.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, searchParams: RailSearchParams): Intent {
            val intent = Intent(context, RailLoadingActivity::class.java)
            // The search params are stored as an extra on the launch intent.
            writeExtra(intent, StringDecoder.decode("ZZ7S"), searchParams)
            return intent
        }
    }
}
