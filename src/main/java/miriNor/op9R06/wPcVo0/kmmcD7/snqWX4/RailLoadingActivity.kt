/*
 * Full-screen loading step for a rail search that shows an animated rail icon while a Moxy
 * presenter, built from search params in the launching intent, runs the work. The presenter drives
 * the screen through RailLoadingView callbacks: it opens the results, opens banned locations, or
 * finishes with an error result. Each navigation call finishes this activity so that the loading
 * screen never stays behind the next screen. Lifecycle callbacks are forwarded to
 * ActivityLifecycleHelper before the matching super call.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.snqWX4

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsActivity
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsViewModel
import miriNor.op9R06.wPcVo0.kmmcD7.aURNr2.RailOutboundResultsActivity
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6.RailSearchParams
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailSearchResponse
import com.travel.app.exceptions.MissingExtraException
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.DrawableLoader
import unnamed.RailLoadingView
import unnamed.getTypedExtra
import unnamed.putTypedExtra

class RailLoadingActivity : BaseActivity(), RailLoadingView {

    @InjectPresenter
    lateinit var presenter: RailLoadingPresenter

    /**
     * Moxy calls this to build the presenter, so a launching intent without readable
     * RailSearchParams fails with MissingExtraException instead of showing an empty screen.
     */
    @ProvidePresenter
    fun providePresenter(): RailLoadingPresenter =
        intent
                .getTypedExtra(StringDecoder.decode("rrvEt"), RailSearchParams::class.java)
                ?.let { params -> RailLoadingPresenter(params) }
                ?: throw MissingExtraException(StringDecoder.decode("rrvEQ"))

    /**
     * The delegate binds lazily to the activity's content view, so it is only read after
     * setContentView in onCreate.
     */
    private val binding: ActivityInterstitialLoadingBinding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    companion object {
        /**
         * Creates an intent to start the [RailLoadingActivity].
         */
        @JvmStatic
        fun createIntent(context: Context, searchParams: RailSearchParams) = Intent(context, RailLoadingActivity::class.java).apply {
            putTypedExtra(StringDecoder.decode("rrvEh"), searchParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate, which runs ahead of the base class and
        // Moxy restoring state.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // Cancel does not close the screen directly; it asks the presenter to retry, and the
        // presenter decides what follows.
        binding.cancelButton.setOnClickListener(this::onCancelClick)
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

    override fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    override fun finishFlow() {
        finish()
    }

    override fun showSearchResults(searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int) {
        startActivity(RailOutboundResultsActivity.createIntent(
            this,
            searchResponse,
            searchParams,
            advisoryId))
        finish()
    }

    /**
     * Errors are reported with RESULT_OK, so the caller must read the code and message extras, not
     * the result code, to detect a failure.
     */
    override fun finishWithError(errorCode: String, errorMessage: String) {
        val handledError = Intent().apply {
            putExtra(StringDecoder.decode("rrvE9"), errorCode)
            putExtra(StringDecoder.decode("rrvEw"), errorMessage)
        }
        setResult(RESULT_OK, handledError)
        finish()
    }

    override fun showSearching() {
        // Drops the saved fragment back stack stored under this decoded name; no view changes
        // happen here.
        supportFragmentManager.clearBackStack(StringDecoder.decode("rrvE8"))
    }

    override fun showLoadingAnimation() {
        // The rail drawable is cast to AnimatedVectorDrawable and started, so the icon animates
        // next to the searching text.
        binding.loadingImage.setImageDrawable(DrawableLoader.load(this, R.drawable.ic_rail))
        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
        binding.loadingText.setText(R.string.searching_for_trains_ellipsis)
    }

    /**
     * An empty result is sent back as an error with a fixed code and the no-results message.
     */
    override fun showNoResults() {
        finishWithError(StringDecoder.decode("rrvEx"), getString(R.string.rail_no_results))
    }

    /**
     * The service's own code is passed through, but the user message is always the generic service
     * error.
     */
    override fun showError(errorCode: String) {
        finishWithError(errorCode, getString(R.string.general_service_error))
    }

    private fun onCancelClick(view: View) {
        presenter.onSearchRetry()
    }
}
