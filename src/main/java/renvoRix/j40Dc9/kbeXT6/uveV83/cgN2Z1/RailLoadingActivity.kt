/*
 * Shows an animated loading screen while a rail search runs, then hands off to results, a
 * banned-location screen, or back to the caller with an error. The presenter is created from
 * search params in the launching intent and reports each outcome through the view methods. Every
 * outcome method finishes this activity, so Back never lands on the loader. Failures go back to
 * the starting activity as result extras holding a code and a message. Each lifecycle callback
 * reports to ActivityTracker before calling the superclass.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsActivity
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsViewModel
import com.travel.app.exception.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9.RailSearchParams
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1.RailSearchResponse
import renvoRix.j40Dc9.kbeXT6.uveV83.eYo8h8.RailOutboundResultsActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.DrawableResources
import unnamed.IntentExtras
import unnamed.RailLoadingBinding
import renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1.RailLoadingView

class RailLoadingActivity : BaseActivity(), RailLoadingView {

    /**
     * Moxy fills this field from providePresenter.
     */
    @InjectPresenter lateinit var presenter: RailLoadingPresenter

    /**
     * This binding is valid only after setContentView in onCreate.
     */
    private val binding: RailLoadingBinding by viewBinding(RailLoadingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
    }

    override fun onFinished() {
        finish()
    }

    /**
     * Finishing after the start means Back from the banned screen skips this loader.
     */
    override fun onLocationBanned(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(
            BannedLocationsActivity.newIntent(this, bannedLocationsViewModel)
        )
        finish()
    }

    /**
     * The code comes from the presenter unchanged, while the message is always the generic
     * service-error string.
     */
    override fun onServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)
        finishWithError(errorCode, errorMessage)
    }

    /**
     * This goes through finishWithError with a fixed code, so the caller handles no-results the
     * same way as other errors.
     */
    override fun onNoResults() {
        val errorMessage = getString(R.string.rail_no_results)
        finishWithError(StringDecoder.decode("WW0xG"), errorMessage)
    }

    override fun trackScreen() {
        analytics().trackPage(StringDecoder.decode("WW0xy"))
    }

    /**
     * An AnimatedVectorDrawable does not animate by itself once set, so start() is called. The
     * cast assumes the drawable resource inflates to that type.
     */
    override fun showSearchAnimation() {
        binding.loadingImage.apply {
            setImageDrawable(DrawableResources.get(this@RailLoadingActivity, R.drawable.ic_rail))
            (drawable as AnimatedVectorDrawable).start()
        }
        binding.loadingText.setText(R.string.searching_for_trains_ellipsis)
    }

    /**
     * advisoryId is forwarded untouched. Finishing here makes Back from results go to whatever
     * screen preceded this loader.
     */
    override fun showResults(
        searchResponse: RailSearchResponse, searchParams: RailSearchParams, advisoryId: Int
    ) {
        startActivity(
            RailOutboundResultsActivity.newIntent(
                this, searchResponse, searchParams, advisoryId
            )
        )
        finish()
    }

    /**
     * The result is set before finish so the caller receives it. The status is RESULT_OK even on
     * failure, so callers detect an error by the code and message extras.
     */
    override fun finishWithError(errorCode: String, errorMessage: String) {
        val data = Intent().apply {
            putExtra(StringDecoder.decode("WW0x5"), errorCode)
            putExtra(StringDecoder.decode("WW0xX"), errorMessage)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @ProvidePresenter
    fun providePresenter(): RailLoadingPresenter {
        // If readExtra returns null, MissingExtraException is thrown at presenter creation, so the
        // search never runs without params.
        val searchParams = IntentExtras.readExtra(
            intent,
            StringDecoder.decode("WW0xz"),
            RailSearchParams::class.java
        ) ?: throw MissingExtraException(StringDecoder.decode("WW0xL"))
        return RailLoadingPresenter(searchParams)
    }

    private fun onCancelClicked(view: View) {
        presenter.trackSearchDone()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResume(this)
        super.onResume()
    }
    
    companion object {

        /**
         * Only the search params are written. Outcomes reach the caller as navigation or as the
         * result that finishWithError sets.
         */
        @JvmStatic
        fun newIntent(
            context: Context, searchParams: RailSearchParams
        ) = Intent(context, RailLoadingActivity::class.java).apply {
            IntentExtras.writeExtra(this, StringDecoder.decode("WW0xm"), searchParams)
        }
    }
}
