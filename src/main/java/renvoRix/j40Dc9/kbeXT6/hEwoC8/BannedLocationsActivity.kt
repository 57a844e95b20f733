/*
 * Shows an error page for a banned route. The activity reads a BannedLocationsViewModel from its
 * launch intent and hands it to a Moxy presenter. The presenter then pushes a title, an optional
 * HTML message and the origin and destination back through the BannedLocationsView methods. The
 * action button asks the presenter to go back or to open the search form, and either way this
 * activity finishes. Each lifecycle callback reports to ActivityTracker before calling super.
 */
package renvoRix.j40Dc9.kbeXT6.hEwoC8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.error.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.BannedLocationsView
import unnamed.CutoverCallbacks
import unnamed.GeneralErrorPageBinding
import unnamed.SearchTab

class BannedLocationsActivity : BaseActivity2(), BannedLocationsView {
    companion object {
        @JvmField
        val SCREEN_TAG = StringDecoder.decode("Wxcy")

        /**
         * Builds a launch intent that carries the model as a parcelable extra.
         */
        @JvmStatic
        fun createIntent(context: Context, model: BannedLocationsViewModel): Intent {
            return Intent(context, BannedLocationsActivity::class.java).apply {
                putExtra(StringDecoder.decode("Wxcg"), model)
            }
        }
    }

    /**
     * The binding is bound to the generalErrorPageContainer view inside the layout set in
     * onCreate, so it can only be used after setContentView.
     */
    private val binding: GeneralErrorPageBinding by viewBinding(
        GeneralErrorPageBinding::bind,
        R.id.generalErrorPageContainer
    )

    override fun getScreenId(): CutoverCallbacks.ScreenId = CutoverCallbacks.ScreenId.BANNED_LOCATIONS

    @InjectPresenter
    lateinit var bannedLocationsPresenter: BannedLocationsPresenter

    /**
     * Moxy calls this to build the presenter. It throws MissingExtraException when the intent has
     * no model, so every launch must supply one.
     */
    @ProvidePresenter
    fun providePresenter(): BannedLocationsPresenter {
        val viewModel = intent.getParcelableExtra<BannedLocationsViewModel>(StringDecoder.decode("Wxc9"))
            ?: throw MissingExtraException(StringDecoder.decode("Wxc6"))
        return BannedLocationsPresenter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.activityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_general_error_page)
        with(binding) {
            actionButton.setText(R.string.change_search)
            // The click only forwards to the presenter, which chooses between going back and
            // opening the search form.
            actionButton.setOnClickListener { bannedLocationsPresenter.onChangeSearchRequested() }
        }
    }

    override fun onResume() {
        ActivityTracker.activityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.activityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.activityDestroyed(this)
        super.onDestroy()
    }

    override fun goBack() {
        finish()
    }

    override fun showTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showCustomMessage(customMessage: String) {
        with(binding) {
            // Legacy HTML mode lets the message carry markup. The text view becomes visible only
            // here, once a non-blank message arrives.
            messageText.text = Html.fromHtml(customMessage, Html.FROM_HTML_MODE_LEGACY)
            messageText.visibility = View.VISIBLE
        }
    }

    override fun showLocations(origin: String, destination: String) {
        with(binding) {
            originText.text = origin
            destinationText.text = destination
            // The locations block is shown only when the presenter passes both values.
            locationsContainer.visibility = View.VISIBLE
        }
    }

    override fun openSearchForm(lob: SearchTab) {
        startActivity(SearchFormActivity.createIntentWithMeetingAndTrip(this, lob).apply {
            // REORDER_TO_FRONT brings an existing search form activity forward instead of stacking
            // a new copy. The finish afterwards removes this page from the back stack.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        finish()
    }
}
