/*
 * Shows one traveler message as a Moxy view. The presenter is built from Intent extras in
 * provideDetailsPresenter and drives the screen through the show methods, which fill or reveal
 * bound views. createIntent is the launching side: it packs the message view model and an
 * analytics key into an Intent. All four lifecycle overrides report to ActivityTracker before
 * delegating to the superclass.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.errors.MissingExtraException
import com.travel.app.extensions.toDisplayText

import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityTravelerMessageDetailBinding
import unnamed.AnalyticsKeys
import unnamed.CutoverCallbacks
import unnamed.LinkTouchMovementMethod
import unnamed.TravelerMessageDetailsView

import java.io.Serializable

class TravelerMessageDetailsActivity : BaseActivity2(), TravelerMessageDetailsView {
    /**
     * The binding resolves against the travelerMessageDetailsContainer view, so it is usable only
     * after setContentView in onCreate has inflated the layout.
     */
    private val binding by viewBinding(ActivityTravelerMessageDetailBinding::bind, R.id.travelerMessageDetailsContainer)
    @InjectPresenter
    lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    override fun showImportantBadge() {
        binding.importantIndicator.visibility = android.view.View.VISIBLE
    }

    override fun onCloseClicked() = detailsPresenter.onClose()

    /**
     * Created and modified dates share dateText, so whichever method runs last decides the text
     * shown.
     */
    override fun showCreatedDate(date: String) {
        binding.dateText.visibility = android.view.View.VISIBLE
        binding.dateText.text = getString(R.string.traveler_message_created_date, date)
    }

    override fun showModifiedDate(date: String) {
        binding.dateText.visibility = android.view.View.VISIBLE
        binding.dateText.text = getString(R.string.traveler_message_modified_date, date)
    }

    override fun showSummary(summary: String) {
        // Legacy HTML mode parses the summary markup into spans.
        val spanned = android.text.Html.fromHtml(summary, android.text.Html.FROM_HTML_MODE_LEGACY)
        val linkTouchMovementMethod = LinkTouchMovementMethod()
        // Link taps are routed to the presenter instead of being handled by the default link
        // behaviour.
        linkTouchMovementMethod.onLinkClick = { link, _ -> detailsPresenter.onLinkClicked(link!!) }
        with(binding.summaryText) {
            this.visibility = android.view.View.VISIBLE
            this.text = spanned.toDisplayText()
            this.movementMethod = linkTouchMovementMethod
        }
    }

    override fun showHeaderWithoutCompany() {
        binding.headerText.text = getString(R.string.single_traveler_message_header_without_company)
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.headerText.text = getString(R.string.single_traveler_message_header_with_company, companyName)
    }

    override fun showTitle(title: String) {
        binding.titleText.text = title
    }

    override fun screenId(): CutoverCallbacks.ScreenId = CutoverCallbacks.ScreenId.TRAVELER_MESSAGE_DETAILS

    /**
     * The key strings are decoded once, when the companion is initialised.
     */
    companion object Launcher {
        @JvmField
        val DETAILS_KEY: String = StringDecoder.decode("WxIxY")
        @JvmField
        val DETAILS_ANALYTICS_KEY: String = StringDecoder.decode("WxIxn")

        @JvmStatic
        fun createIntent(context: android.content.Context, viewModel: TravelerMessageViewModel, analyticsLOB: AnalyticsKeys) =
            android.content.Intent(context, TravelerMessageDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("WxIxS"), viewModel)
                putExtra(StringDecoder.decode("WxIxd"), analyticsLOB)
            }
    }

    /**
     * A missing view model stops creation with MissingExtraException. The analytics extra falls
     * back to DEFAULT when it is absent or is not an AnalyticsKeys.
     */
    @ProvidePresenter
    fun provideDetailsPresenter(): TravelerMessageDetailsPresenter {
        val model = intent.getParcelableExtra<TravelerMessageViewModel>(StringDecoder.decode("WxIxc"))
            ?: throw MissingExtraException(StringDecoder.decode("WxIx2"))
        val extra: Serializable? = intent.getSerializableExtra(StringDecoder.decode("WxIxJ"))
        val analyticsLob = (extra as? AnalyticsKeys) ?: AnalyticsKeys.DEFAULT
        return TravelerMessageDetailsPresenter(model, analyticsLob)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The tracker is notified before super, so it sees creation before the base class and
        // presenter setup run.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    /**
     * Returning true without inflating anything means this activity adds no menu items of its own.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean = true

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }
}
