/*
 * Shows one traveler message on screen, under Moxy's presenter-and-view pattern. The presenter is
 * built from a message and a tracking key taken from the launching Intent's extras. The presenter
 * then pushes content back through the view methods that fill in the header, title, date, summary
 * and additional section. Link taps in the summary and the requestAction callback both route back
 * to the presenter. Each lifecycle callback first notifies ActivityLifecycleHelper and then calls
 * the superclass.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityLifecycleHelper

import unnamed.ActivityTravelerMessageDetailBinding
import unnamed.LinkClickMovementMethod
import unnamed.ScreenSettings
import unnamed.TrackingKeys
import unnamed.TravelerMessageDetailsView

import com.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import com.travel.app.utils.HtmlTextUtils

class TravelerMessageDetailsActivity : BaseActivity2(), TravelerMessageDetailsView {
    @InjectPresenter
    lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    /**
     * The binding is created from the view with the travelerMessageDetailsContainer id, so it is
     * only usable after setContentView in onCreate has inflated the layout.
     */
    val binding: ActivityTravelerMessageDetailBinding by viewBinding(
        ActivityTravelerMessageDetailBinding::bind,
        R.id.travelerMessageDetailsContainer
    )

    /**
     * Moxy calls this to create the presenter. A missing message extra aborts creation with
     * MessageException. A tracking extra that is absent or not a TrackingKeys falls back to
     * TrackingKeys.DEFAULT instead of failing.
     */
    @ProvidePresenter
    fun providePresenter(): TravelerMessageDetailsPresenter {
        val message = intent.getParcelableExtra<TravelerMessageViewModel>(StringDecoder.decode("mmOM6"))
            ?: throw MessageException(StringDecoder.decode("mmOMr"))

        // parse optional TrackingKeys safely
        val rc = intent.getSerializableExtra(StringDecoder.decode("mmOMO")) as? TrackingKeys ?: TrackingKeys.DEFAULT

        return TravelerMessageDetailsPresenter(message, rc)
    }

    /**
     * Returns true without adding any items, so the menu is allowed to show but this activity
     * contributes no entries.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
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

    /**
     * The created and modified dates share one text view, so whichever of these two methods runs
     * later decides the text shown.
     */
    override fun showCreatedDate(date: String) {
        binding.dateText.visibility = View.VISIBLE
        binding.dateText.text = getString(R.string.traveler_message_created_date, date)
    }

    override fun showModifiedDate(date: String) {
        binding.dateText.visibility = View.VISIBLE
        binding.dateText.text = getString(R.string.traveler_message_modified_date, date)
    }

    /**
     * Page-view tracking is driven by the presenter, so this callback just hands the request back
     * to it.
     */
    override fun requestAction() {
        detailsPresenter.trackPageView()
    }

    /**
     * The summary is parsed as HTML, so anchors become clickable spans. Taps are routed through
     * LinkClickMovementMethod to the presenter, and the non-null assertion throws if a tap reports
     * a null object.
     */
    override fun showSummary(summary: String) {
        val spannedSummary = Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val movementMethod = LinkClickMovementMethod()
        movementMethod.onLinkClick = { selectedObject, _ -> detailsPresenter.onLinkClicked(selectedObject!!) }

        val summaryTextView = binding.summaryText
        summaryTextView.visibility = View.VISIBLE
        summaryTextView.text = HtmlTextUtils.toDisplayText(spannedSummary)
        summaryTextView.setMovementMethod(movementMethod)
    }

    override fun showAdditionalSection() {
        binding.additionalSection.visibility = View.VISIBLE
    }

    override fun screenKind(): ScreenSettings.Kind = ScreenSettings.Kind.TRAVELER_MESSAGE_DETAILS

    /**
     * The helper is notified before the superclass runs its own creation, and the layout is set
     * afterward.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_TRAVELER_MESSAGE = StringDecoder.decode("mmOMo")

        @JvmField
        val EXTRA_ANALYTICS_LOB = StringDecoder.decode("mmOMY")

        /**
         * Builds the launch Intent, attaching the Parcelable message and the Serializable tracking
         * key as extras.
         */
        @JvmStatic
        fun newIntent(context: Context, viewModel: TravelerMessageViewModel, analyticsLOB: TrackingKeys): Intent {
            return Intent(context, TravelerMessageDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("mmOKM"), viewModel)
                putExtra(StringDecoder.decode("mmOKm"), analyticsLOB)
            }
        }
    }
}
