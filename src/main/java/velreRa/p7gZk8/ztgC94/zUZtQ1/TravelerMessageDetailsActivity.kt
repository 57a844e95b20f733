/*
 * Shows one traveler message: a date, an optional banner, a title, a header with or without a
 * company name, and an HTML summary with tappable links. A Moxy presenter drives the screen.
 * providePresenter builds it from the intent extras, and the presenter then calls the show methods
 * declared by TravelerMessageDetailsView. Link taps in the summary go back to the presenter
 * through onLinkClicked. createIntent is the companion's way to start the screen. Each lifecycle
 * callback reports to ActivityLifecycleHelper before it calls super.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import com.travel.app.errors.MissingValueException
import com.travel.app.util.toDisplayText
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.hooks.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.ActivityTravelerMessageDetailBinding
import unnamed.AnalyticsPage
import unnamed.LinkMovementHandler
import unnamed.TrackingCategory
import unnamed.TravelerMessageDetailsView

class TravelerMessageDetailsActivity : BaseActivity3(), TravelerMessageDetailsView {

    /**
     * Moxy sets this from providePresenter, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    /**
     * The binding looks up travelerMessageDetailsContainer, so it only works once setContentView
     * in onCreate has inflated the layout.
     */
    val viewBinding: ActivityTravelerMessageDetailBinding by viewBinding(
        ActivityTravelerMessageDetailBinding::bind,
        R.id.travelerMessageDetailsContainer
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper runs before super, as it does in every lifecycle override here.
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    /**
     * Returns true without adding any items.
     */
    override fun onCreateOptionsMenu(menu: Menu?) = true

    override fun onRetryClicked() {
        detailsPresenter.trackScreenClosed()
    }

    /**
     * Both date methods write the same dateText, so whichever runs last decides the text.
     */
    override fun showCreatedDate(date: String) {
        viewBinding.dateText.isVisible = true
        viewBinding.dateText.text = getString(R.string.traveler_message_created_date, date)
    }

    override fun showModifiedDate(date: String) {
        viewBinding.dateText.isVisible = true
        viewBinding.dateText.text = getString(R.string.traveler_message_modified_date, date)
    }

    override fun showBanner() {
        viewBinding.banner.isVisible = true
    }

    override fun showTitle(title: String) {
        viewBinding.titleText.text = title
    }

    /**
     * Shares headerText with showCompanyHeader, so the last call wins.
     */
    override fun showSingleTravelerHeader() {
        viewBinding.headerText.text =
            getString(R.string.single_traveler_message_header_without_company)
    }

    override fun showCompanyHeader(companyName: String) {
        viewBinding.headerText.text =
            getString(R.string.single_traveler_message_header_with_company, companyName)
    }

    override fun getTrackingScreen() = AnalyticsPage.ScreenKind.TRAVELER_MESSAGE_DETAILS

    /**
     * The summary is parsed as legacy-mode HTML. The link handler forwards taps to the presenter,
     * and the !! throws if a tap arrives with a null link.
     */
    override fun showSummary(summary: String) {
        val spanned = Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val linkHandler = LinkMovementHandler().apply {
            onLinkClick = { link, _ -> detailsPresenter.onLinkClicked(link!!) }
        }
        viewBinding.summaryText.run {
            isVisible = true
            text = spanned.toDisplayText()
            movementMethod = linkHandler
        }
    }

    /**
     * A missing message extra throws MissingValueException, so the screen cannot be built without
     * one. A missing or wrongly typed category falls back to TrackingCategory.DEFAULT.
     */
    @ProvidePresenter
    fun providePresenter(): TravelerMessageDetailsPresenter {
        val traveler = intent.getParcelableExtra<TravelerMessageViewModel>(StringDecoder.decode("qqVUz"))
            ?: throw MissingValueException(StringDecoder.decode("qqVU2"))
        val analyticsLob =
            intent.getSerializableExtra(StringDecoder.decode("qqVUo")) as? TrackingCategory ?: TrackingCategory.DEFAULT
        return TravelerMessageDetailsPresenter(traveler, analyticsLob)
    }

    companion object {
        @JvmField
        val DETAILS_TAG = StringDecoder.decode("qqVUI")

        @JvmField
        val DETAILS_ARG = StringDecoder.decode("qqVUd")

        @JvmStatic
        fun createIntent(
            context: Context,
            viewModel: TravelerMessageViewModel,
            analyticsLOB: TrackingCategory
        ): Intent {
            return Intent(context, TravelerMessageDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("qqVUr"), viewModel)
                putExtra(StringDecoder.decode("qqVUh"), analyticsLOB)
            }
        }
    }

    /**
     * The helper is told about the pause before super runs.
     */
    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    /**
     * The helper is told about the destroy before super runs.
     */
    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }
}
