/*
 * Shows a loading screen while a rail search runs, then moves on to the outbound results screen or
 * the banned-locations screen, or closes with an error handed back to the caller. The search
 * parameters arrive as a JSON intent extra and are passed into a Moxy presenter. The presenter
 * does the work and calls back through the RailLoadingView methods implemented here. Each
 * lifecycle override calls ActivityLifecycleHelper before the superclass method.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.gef053

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import guard.strings.StringDecoder
import guard.lifecycle.activity.ActivityLifecycleHelper

import unnamed.ActivityBindingDelegates
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.DrawableLoader
import unnamed.JsonConverter
import unnamed.RailLoadingView
import unnamed.ViewBindingUtils

import com.travel.app.core.MessageException
import prisanix.oB55R1.aBTJs0.dd3ah6.dKxA06.RailOutboundResultsActivity
import com.travel.app.rail.model.response.RailSearchResponse
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6.RailSearchParams
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsActivity
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsViewModel

class RailLoadingActivity : BaseActivity(), RailLoadingView {

    @InjectPresenter
    lateinit var presenter: RailLoadingPresenter

    /**
     * Moxy uses this to build the presenter, so the search parameters must already be on the
     * intent; without them a MessageException is thrown and the screen cannot start.
     */
    @ProvidePresenter
    fun providePresenter(): RailLoadingPresenter {
        val searchParams = JsonConverter.readExtra(intent, StringDecoder.decode("mMmA"), RailSearchParams::class.java)
            ?: throw MessageException(StringDecoder.decode("mMmC"))

        return RailLoadingPresenter(searchParams)
    }

    /**
     * The binding is resolved from the activity's root view, so it can only be read after
     * setContentView has run in onCreate.
     */
    private val binding by ActivityBindingDelegates.viewBinding(this, ViewBindingUtils.emptyCallback()) { activity ->
        ActivityInterstitialLoadingBinding.bind(ViewBindingUtils.findRootView(activity))
    }

    /**
     * Finishing right after the hand-off means Back from the results screen skips this loader.
     */
    override fun showResults(searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int) {
        startActivity(RailOutboundResultsActivity.createIntent(this, searchResponse, searchParams, advisoryId))
        finish()
    }

    override fun showNoResults() {
        finishWithError(StringDecoder.decode("mMm5"), getString(R.string.rail_no_results))
    }

    override fun showServiceError() {
       eventLogger().logEvent(StringDecoder.decode("mMm3"))
    }

    /**
     * Both the error code and the message go back to the launching screen as extras on the result
     * intent, and then this screen closes.
     */
    override fun finishWithError(errorCode: String, errorMessage: String) {
        val data = Intent().apply {
            putExtra(StringDecoder.decode("mMm9"), errorCode)
            putExtra(StringDecoder.decode("mMmS"), errorMessage)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The cast assumes the rail icon is an AnimatedVectorDrawable; any other drawable type would
     * throw a ClassCastException here.
     */
    override fun showSearching() {
        binding.icon.setImageDrawable(DrawableLoader.getDrawable(this, R.drawable.ic_rail))
        val animatedDrawable = binding.icon.drawable as AnimatedVectorDrawable
        animatedDrawable.start()
        binding.message.setText(R.string.searching_for_trains_ellipsis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super, and onDestroy, onPause and onResume keep the same
        // order.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // Closing goes through the presenter so the action is tracked before the screen closes.
        binding.closeButton.setOnClickListener { presenter.onCloseClick() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    /**
     * The caller's code is kept, but the message is always the generic service-error string.
     */
    override fun showGeneralError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        finishWithError(errorCode, message)
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, searchParams: RailSearchParams): Intent {
            val intent = Intent(context, RailLoadingActivity::class.java)
            JsonConverter.writeExtra(intent, StringDecoder.decode("mMmm7"), searchParams)
            return intent
        }
    }
}
