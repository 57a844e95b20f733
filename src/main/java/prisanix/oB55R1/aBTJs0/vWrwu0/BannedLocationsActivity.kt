/*
 * Shows an error page for a banned route and sends the user back to searching. On first view
 * attach, the Moxy presenter built in providePresenter renders the title, an optional HTML message
 * and an optional origin and destination from the parcelable model carried by the launching
 * intent. The Change Search button calls the presenter's onContinue. That either closes this
 * screen or opens the search form for the model's line of business.
 */
package prisanix.oB55R1.aBTJs0.vWrwu0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import com.travel.app.exceptions.MessageException
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import guard.hooks.activity.ActivityLifecycleHelper
import guard.strings.StringDecoder
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.BannedLocationsView
import unnamed.GeneralErrorPageBinding
import unnamed.LineOfBusiness
import unnamed.Screen
import unnamed.viewBinding

/**
 * The presenter drives the screen through the BannedLocationsView methods below; this class only
 * renders and navigates.
 */
class BannedLocationsActivity : BaseActivity2(), BannedLocationsView {

    /* -------------------------------------------------------------------------
     * UI binding & features
     * ---------------------------------------------------------------------- */

    /** Presenter */
    @InjectPresenter
    lateinit var bannedLocationsPresenter: BannedLocationsPresenter

    /** Root view binding */
    private val binding by viewBinding(GeneralErrorPageBinding::bind, R.id.generalErrorPageContainer)

    /* -------------------------------------------------------------------------
     * Lifecycle
     * ---------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing runs before super, so it sees the saved state before the base class handles it.
        ActivityLifecycleHelper.traceLifecycle(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // The layout is set before the binding is first used in the with block below.
        setContentView(R.layout.layout_general_error_page)

        // Setup click listeners
        with(binding) {
            changeSearchButton.setText(R.string.change_search)
            // The clicked view is ignored; the handler just forwards the click to the presenter.
            changeSearchButton.setOnClickListener(::onChangeSearchClick)
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.traceResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.tracePaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.traceDestroyed(this)
        super.onDestroy()
    }

    override fun getScreenType(): Screen.Type = Screen.Type.BANNED_LOCATIONS

    /* -------------------------------------------------------------------------
     * Presenter
     * ---------------------------------------------------------------------- */

    @ProvidePresenter
    fun providePresenter(): BannedLocationsPresenter {
        // If the intent has no model under this key, a MessageException is thrown and no presenter
        // is created.
        val model = intent.getParcelableExtra<BannedLocationsViewModel>(StringDecoder.decode("mmyN"))
            ?: throw MessageException(StringDecoder.decode("mmy4"))
        return BannedLocationsPresenter(model)
    }

    /* -------------------------------------------------------------------------
     * View API
     * ---------------------------------------------------------------------- */

    override fun showTitle(text: String) {
        binding.titleText.setText(text)
    }

    override fun showMessage(text: String) {
        with(binding) {
            // The message is parsed as legacy HTML, so markup in customMessage is rendered. The
            // view starts hidden and appears only when the presenter finds a non-blank message.
            messageText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            messageText.visibility = View.VISIBLE
        }
    }

    override fun showLocations(origin: String, destination: String) {
        with(binding) {
            originText.setText(origin)
            destinationText.setText(destination)
            // The presenter calls this only when both origin and destination are non-blank, so the
            // route row never shows half-filled.
            routeLayout.visibility = View.VISIBLE
        }
    }

    override fun openSearchForm(lob: LineOfBusiness) {
        val intent = SearchFormActivity.IntentFactory.buildIntent(this, lob).apply {
            // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking
            // a new one. The finish call below then removes this error page.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        finish()
    }

    override fun close() {
        // Used when the model's goBackOnChangeSearch is true, returning to whatever screen
        // launched this one.
        finish()
    }

    /* -------------------------------------------------------------------------
     * UI callbacks
     * ---------------------------------------------------------------------- */

    /**
     * Handle "Change Search" button click
     */
    private fun onChangeSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The presenter chooses between close and openSearchForm from the model's
        // goBackOnChangeSearch flag.
        bannedLocationsPresenter.onContinue()
    }

    /* -------------------------------------------------------------------------
     * Companion
     * ---------------------------------------------------------------------- */

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("mmy1")

        /**
         * Create ready-to-use Intent for the screen
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            model: BannedLocationsViewModel
        ) = Intent(
            context,
            BannedLocationsActivity::class.java
        ).putExtra(
            StringDecoder.decode("mmyx"),
            model
        )
    }

}
