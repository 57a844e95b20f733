/*
 * Shows an animated loading screen while a rail search runs, with RailLoadingPresenter driving it
 * through the RailLoadingView callbacks. The presenter is built from search parameters read from
 * the launch intent. Each outcome closes this screen: results or banned locations start the next
 * activity, while no results and service errors send an error code and message back to the caller
 * through finishWithError. The lifecycle overrides notify ActivityEventDispatcher first and then
 * call the superclass.
 */
package com.travel.app.rail.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.travel.app.bannedlocations.BannedLocationsActivity
import com.travel.app.activity.BaseActivity
import com.travel.app.exception.MissingArgumentException
import com.travel.app.rail.model.request.RailSearchParams
import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.results.RailOutboundResultsActivity

import guard.hooks.activity.ActivityEventDispatcher
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityInterstitialLoadingBinding
import unnamed.BannedLocationsViewModel
import unnamed.Mp
import unnamed.RailLoadingView
import unnamed.getParcelableExtraCompat
import unnamed.putParcelableExtra

class RailLoadingActivity : BaseActivity(), RailLoadingView {

    @InjectPresenter
    lateinit var presenter: RailLoadingPresenter

    private val binding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    @ProvidePresenter
    fun createPresenter(): RailLoadingPresenter {
        // If the parcelable extra is absent, a MissingArgumentException is thrown, so the
        // presenter is never built with null parameters.
        val searchParams = intent.getParcelableExtraCompat(StringDecoder.decode("UbUt"), RailSearchParams::class.java)
            ?: throw MissingArgumentException(StringDecoder.decode("UbUd"))
        return RailLoadingPresenter(searchParams)
    }

    override fun showNoResults() {
        // No results use a fixed error code together with the localized no-results text.
        val errorMessage = getString(R.string.rail_no_results)

        finishWithError(StringDecoder.decode("UbUO"), errorMessage)
    }

    override fun showSearchingTitle() {
        getAnalyticsManager().trackPage(StringDecoder.decode("UbUV"))
    }

    override fun openOutboundResults(
            searchResponse: RailSearchResponse,
            searchParams: RailSearchParams,
            advisoryId: Int
    ) {
        startActivity(
                RailOutboundResultsActivity.createIntent(
                        this,
                        searchResponse,
                        searchParams,
                        advisoryId
                )
        )
        // Finishing after the start removes the loading screen from the back stack, so pressing
        // back in the results does not return here.
        finish()
    }

    override fun showSearchAnimation() {
        binding.loadingImage.setImageDrawable(Mp.b(this, R.drawable.ic_rail))

        // The cast assumes the drawable just set on loadingImage is an AnimatedVectorDrawable; any
        // other type throws ClassCastException.
        val animatedDrawable = binding
                .loadingImage
                .drawable as AnimatedVectorDrawable

        animatedDrawable.start()
        binding
                .loadingText
                .setText(R.string.searching_for_trains_ellipsis)
    }

    override fun finishWithError(errorCode: String, errorMessage: String) {
        // The error is handed back to the caller as extras of a successful result.
        val intent = Intent().apply {
            putExtra(StringDecoder.decode("UbUr"), errorCode)
            putExtra(StringDecoder.decode("Ubw9"), errorMessage)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher hears of the creation before super.onCreate runs, in the same order as
        // the other lifecycle overrides.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_interstitial_loading)

        // A cancel tap is only forwarded to presenter.trackLoadingView; this listener does not
        // finish the activity itself.
        binding
                .cancelButton
                .setOnClickListener { presenter.trackLoadingView() }
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        // Like the results path, this screen finishes once the next activity starts.
        finish()
    }

    override fun showServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)

        // Service errors keep the code supplied by the presenter but always show the general
        // service error text.
        finishWithError(errorCode, errorMessage)
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(
                context: Context,
                searchParams: RailSearchParams
        ): Intent {
            return Intent(context, RailLoadingActivity::class.java).apply {
                // The search parameters travel as a parcelable extra on the explicit intent.
                putParcelableExtra(StringDecoder.decode("Ubw0"), searchParams)
            }
        }
    }
}
