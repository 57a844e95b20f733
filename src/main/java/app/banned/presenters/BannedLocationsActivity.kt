/*
 * Shows a blocked-location error screen and routes its single "change search" button back to
 * search. The activity packs a BannedLocationsViewModel into its intent, and Moxy builds
 * BannedLocationsPresenter from that extra. The presenter then drives the screen through the
 * BannedLocationsView callbacks: showTitle, showDescription, showLocations, closeScreen and
 * openSearch. Every lifecycle callback also reports to ActivityEventDispatcher.
 */
package app.banned.presenters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import com.travel.app.bannedlocations.BannedLocationsPresenter
import com.travel.app.errors.MissingArgumentException
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity as ZalraNoActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import support.lifecycle.hooks.ActivityEventDispatcher
import support.strings.StringDecoder
import unnamed.BannedLocationsView
import unnamed.LayoutGeneralErrorPageBinding
import unnamed.ScreenTracking
import unnamed.SearchMode
import unnamed.toSearchFormTab

class BannedLocationsActivity : BaseActivity2(), BannedLocationsView {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("wwt2")

        @JvmStatic
        fun createIntent(context: Context, bannedLocationsViewModel: BannedLocationsViewModel): Intent {
            return Intent(context, BannedLocationsActivity::class.java)
                .apply { putExtra(StringDecoder.decode("wwtM"), bannedLocationsViewModel) }
        }
    }

    private val binding by viewBinding(LayoutGeneralErrorPageBinding::bind, R.id.generalErrorPageContainer)

    @InjectPresenter
    lateinit var bannedLocationsPresenter: BannedLocationsPresenter

    @ProvidePresenter
    fun providePresenter(): BannedLocationsPresenter {
        return BannedLocationsPresenter(intent.getParcelableExtra(StringDecoder.decode("wwtM"))
            ?: throw MissingArgumentException(StringDecoder.decode("wwtl")))
    }

    override fun closeScreen() {
        // Ends the screen and returns to whatever activity launched it.
        finish()
    }

    override fun openSearch(lob: SearchMode) {
        // Bring an existing search screen to the front instead of stacking a new one
        startActivity((if (featureToggles.isZalraNoEnabled())
            ZalraNoActivity.createIntent(this, lob.toSearchFormTab())
        else
            SearchFormActivity.createIntent(this, lob.toSearchFormTab()))
            .apply { this.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT })
        // Removes this error screen once search is opened, so that Back from search does not
        // return here.
        finish()
    }

    override fun showDescription(text: String) {
        // The message is parsed as HTML in legacy mode, so markup in the custom message is
        // rendered instead of shown as raw tags.
        binding.descriptionText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        // Visibility is only switched on here, so the description appears only when the presenter
        // sends a message.
        binding.descriptionText.visibility = View.VISIBLE
    }

    override fun showLocations(origin: String, destination: String) {
        binding.originText.text = origin
        binding.destinationText.text = destination
        // Origin and destination are revealed together; the presenter calls this only when both
        // are non-blank.
        binding.locationsContainer.visibility = View.VISIBLE
    }

    override fun showTitle(text: String) {
        binding.titleText.text = text
    }

    override val analyticsScreen: ScreenTracking.Screen
        get() = ScreenTracking.Screen.BANNED_LOCATIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        // setContentView must come before any use of binding, because the binding is looked up
        // from the generalErrorPageContainer view inside this layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_general_error_page)
        binding.changeSearchButton.label = getString(R.string.change_search)
        // The click decides nothing itself: the presenter picks between closing the screen and
        // opening search.
        binding.changeSearchButton.setOnClickListener { bannedLocationsPresenter.handleChangeSearch() }
    }

    override fun onDestroy() {
        // On destroy, pause and resume, the dispatcher is notified before the superclass, the
        // reverse of the order in onCreate.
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
}
