/*
 * Shows an error page for banned locations, built from a BannedLocationsViewModel carried in the
 * launching intent. Moxy creates the presenter from that extra, and the presenter pushes the
 * title, an optional message and the locations to the view through the BannedLocationsView
 * callbacks. The change-search button hands control back to the presenter, which either finishes
 * this activity or opens the search form and then finishes. Each lifecycle callback reports to
 * ActivityLifecycleTracker before calling super.
 */
package elrolia.cYYl96.wCJe34.dXLCF8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.travel.app.exceptions.MissingExtraException
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.BannedLocationsView
import unnamed.GeneralErrorPageBinding
import unnamed.LineOfBusiness
import unnamed.ScreenConfig

class BannedLocationsActivity : BaseActivity2(), BannedLocationsView {
    companion object {
        private val TAG: String = StringDecoder.decode("33Uq")

        /**
         * Wraps the view model as a Parcelable extra; providePresenter reads it back when the
         * presenter is built.
         */
        @JvmStatic
        fun createIntent(context: Context, viewModel: BannedLocationsViewModel) =
            Intent(context, BannedLocationsActivity::class.java).apply {
                putExtra(StringDecoder.decode("33UJ"), viewModel)
            }
    }

    @InjectPresenter
    lateinit var bannedLocationsPresenter: BannedLocationsPresenter

    /**
     * Resolved from the view with this id in the layout set in onCreate, so it is used only after
     * setContentView.
     */
    private val binding by viewBinding(GeneralErrorPageBinding::bind, R.id.generalErrorPageContainer)

    /**
     * Throws MissingExtraException when the intent lacks the view model, so the screen cannot
     * start without one.
     */
    @ProvidePresenter
    fun providePresenter(): BannedLocationsPresenter =
        BannedLocationsPresenter(
            intent.getParcelableExtra<BannedLocationsViewModel>(StringDecoder.decode("33UX"))
                ?: throw MissingExtraException(StringDecoder.decode("33U2"))
        )

    override fun closeScreen() {
        finish()
    }

    override fun showTitle(titleIntro: String) {
        binding.titleText.setText(titleIntro)
    }

    override fun showCustomMessage(bannerMessage: String) {
        // The message is parsed as legacy-mode HTML, so markup in it is rendered rather than shown
        // as text.
        binding.customMessageText.setText(Html.fromHtml(bannerMessage, Html.FROM_HTML_MODE_LEGACY))
        binding.customMessageText.visibility = View.VISIBLE

    }

    override fun openSearch(lineOfBusiness: LineOfBusiness) {
        val goBackToSearch = SearchFormActivity.buildIntent(this, lineOfBusiness)
        // Brings an existing search activity to the front instead of stacking a new one, and
        // finish then removes this page.
        goBackToSearch.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(goBackToSearch)
        finish()
    }

    override fun showLocations(origin: String, destination: String) {
        binding.originText.setText(origin)
        binding.destinationText.setText(destination)
        binding.locationsContainer.visibility = View.VISIBLE
    }

    override fun getScreenType(): ScreenConfig.Type = ScreenConfig.Type.BANNED_LOCATIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_general_error_page)
        binding.changeSearchButton.setText(R.string.change_search)
        // The presenter decides whether a click closes this page or opens search.
        binding.changeSearchButton.setOnClickListener {
            bannedLocationsPresenter.handleChangeSearch()
        }
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }
}
