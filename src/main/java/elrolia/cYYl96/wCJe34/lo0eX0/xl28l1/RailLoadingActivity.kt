/*
 * Shows an animated loading screen while a rail search runs, then turns each outcome the presenter
 * reports into navigation or a returned result. The presenter is built from search parameters read
 * from the launching intent. Results and banned-location outcomes start another screen and finish
 * this one. Errors and empty searches finish this screen with a code and a message placed in the
 * result intent for the caller. The cancel button goes to the presenter, which records the event
 * and calls back into closeScreen.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.xl28l1

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity
import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsActivity
import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsViewModel
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailSearchResponse
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6.RailSearchParams
import elrolia.cYYl96.wCJe34.lo0eX0.loM3B6.RailOutboundResultsActivity
import travel.client.app.errors.MissingExtraException
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.text.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.IntentExtras
import unnamed.Kk
import unnamed.RailLoadingView

class RailLoadingActivity : BaseActivity(), RailLoadingView {
    @InjectPresenter
    lateinit var presenter: RailLoadingPresenter

    private val binding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    @ProvidePresenter
    fun createPresenter(): RailLoadingPresenter {
        // If the parameters are absent, a MissingExtraException is thrown while the presenter is
        // being created, so no search starts without parameters.
        val searchParams = IntentExtras.getParcelable(intent, StringDecoder.decode("DnD9"), RailSearchParams::class.java)
            ?: throw MissingExtraException(StringDecoder.decode("DnD7"))

        return RailLoadingPresenter(searchParams)
    }

    /**
     * Failures are returned as RESULT_OK, so the caller has to read the code and message extras to
     * tell success from failure.
     */
    override fun finishWithError(code: String, message: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("DnDl"), code)
        resultIntent.putExtra(StringDecoder.decode("DnD1"), message)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun showLoading() {
        binding.loadingIcon.setImageDrawable(Kk.b(this, R.drawable.ic_rail))
        (binding.loadingIcon.drawable as AnimatedVectorDrawable).start()
        binding.loadingMessage.setText(R.string.searching_for_trains_ellipsis)
    }

    override fun showNoResults() {
        // An empty search reuses the error path with a fixed code and the localized "no results"
        // text.
        finishWithError(StringDecoder.decode("DnDP"), getString(R.string.rail_no_results))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate, so it sees the activity before the base
        // class sets it up.
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // Cancelling does not finish directly; the presenter tracks the tap first and then calls
        // closeScreen.
        binding.cancelButton.setOnClickListener { presenter.onCancel() }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun navigateBack() {
        getNavigator().navigateBack(StringDecoder.decode("DnDF"))
    }

    override fun showServiceError(statusCode: String) {
        // The HTTP status code string becomes the result code, paired with the generic service
        // error text.
        finishWithError(statusCode, getString(R.string.general_service_error))
    }

    override fun closeScreen() {
        finish()
    }

    override fun openResults(results: RailSearchResponse, params: RailSearchParams, advisoryId: Int) {
        startActivity(
            RailOutboundResultsActivity.createIntent(this, results, params, advisoryId)
        )
        // Finishing right after starting the results screen removes the loading screen from the
        // back stack.
        finish()
    }

    override fun openBannedLocations(viewModel: BannedLocationsViewModel) {
        startActivity(
            BannedLocationsActivity.createIntent(this, viewModel)
        )
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, searchParams: RailSearchParams): Intent {
            return Intent(context, RailLoadingActivity::class.java).apply {
                IntentExtras.putParcelable(this, StringDecoder.decode("Dny"), searchParams)
            }
        }
    }
}
