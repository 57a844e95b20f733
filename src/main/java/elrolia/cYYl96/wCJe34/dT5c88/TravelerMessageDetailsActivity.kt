/*
 * Shows the details of one traveler message: an intent from newIntent carries the message view
 * model and a trip category, createDetailsPresenter reads them back to build the presenter, and
 * the presenter then calls the show methods to fill the header, title, summary, date and secondary
 * view. Link taps in the summary and dismissal are passed back to the presenter. Each lifecycle
 * callback reports to ActivityLifecycleTracker before calling super.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.example.app.errors.MissingExtraException
import com.example.app.util.HtmlUtils

import guard.lifecycle.ActivityLifecycleTracker
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityTravelerMessageDetailBinding
import unnamed.Analytics
import unnamed.ClickableLinkMovementMethod
import unnamed.TravelerMessageDetailsView
import unnamed.TripCategory

/**
 * Class to handle the Single Traveler Message Detail page.
 */
class TravelerMessageDetailsActivity : BaseActivity2(), TravelerMessageDetailsView {
    /**
     * Binds lazily to the travelerMessageDetailsContainer view, so it can only be used after
     * setContentView in onCreate has inflated the layout.
     */
    val binding: ActivityTravelerMessageDetailBinding by viewBinding(
        ActivityTravelerMessageDetailBinding::bind,
        R.id.travelerMessageDetailsContainer,
    )

    /**
     * Moxy fills this field with the instance returned by createDetailsPresenter.
     */
    @InjectPresenter lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate, so it sees the creation before the presenter
        // is attached.
        ActivityLifecycleTracker.onActivityCreated(
            this,
            savedInstanceState,
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    /**
     * Returning true lets the options menu be shown, but nothing is inflated into it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)

        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)

        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)

        super.onResume()
    }

    override fun getAnalyticsScreen(): Analytics.Screen = Analytics.Screen.TRAVELER_MESSAGE_DETAILS

    @ProvidePresenter
    fun createDetailsPresenter(): TravelerMessageDetailsPresenter {
        // A missing message extra ends presenter creation with MissingExtraException, while a
        // missing or non-TripCategory analytics extra falls back to TripCategory.DEFAULT.
        val travelerMessageViewModel = intent.getParcelableExtra<TravelerMessageViewModel>(StringDecoder.decode("33qgh")) ?: throw MissingExtraException(StringDecoder.decode("33qgq"))
        val analyticsLOB = (intent.getSerializableExtra(StringDecoder.decode("33qgQ")) as? TripCategory) ?: TripCategory.DEFAULT
        return TravelerMessageDetailsPresenter(travelerMessageViewModel, analyticsLOB)
    }

    override fun showHeaderWithoutCompany() {
        binding.messageHeader.text = getString(R.string.single_traveler_message_header_without_company)
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.messageHeader.text = getString(R.string.single_traveler_message_header_with_company, companyName)
    }

    override fun showSummary(summary: String) {
        // Converts the summary's HTML into styled text with legacy parsing, which keeps its links
        // clickable for the movement method set below.
        val summarySpanned = Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val linkMovementMethod =
            ClickableLinkMovementMethod(0).apply {
                // Each tapped link target goes to the presenter, and the `!!` throws if the target
                // is null.
                onLinkClickListener = { linkTarget, _ -> detailsPresenter.onLinkClicked(linkTarget!!) }
            }

        with(binding.messageSummary) {
            isVisible = true
            text = HtmlUtils.toDisplayText(summarySpanned)
            movementMethod = linkMovementMethod
        }
    }

    override fun showCreatedDate(date: String) {
        // The created and modified dates share this one view, so whichever of the two is called
        // last sets the text.
        binding.messageDate.apply {
            isVisible = true
            text = getString(R.string.traveler_message_created_date, date)
        }
    }

    override fun showModifiedDate(date: String) {
        binding.messageDate.apply {
            isVisible = true
            text = getString(R.string.traveler_message_modified_date, date)
        }
    }

    override fun showTitle(title: String) {
        binding.messageTitle.text = title
    }

    override fun showSecondaryView() {
        binding.secondaryView.isVisible = true
    }

    override fun onDismiss() {
        detailsPresenter.onDismiss()
    }

    companion object Companion {
        @JvmField
        val EXTRA_TRAVELER_MESSAGE = StringDecoder.decode("33q36")

        @JvmField
        val EXTRA_ANALYTICS_LOB = StringDecoder.decode("33q3W")

        /**
         * Builds the intent that starts this screen; the view model goes in as a Parcelable and
         * the trip category as a Serializable.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            viewModel: TravelerMessageViewModel,
            analyticsLOB: TripCategory,
        ): Intent {
            return Intent(context, TravelerMessageDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("33qhX"), viewModel)
                putExtra(StringDecoder.decode("33qh2"), analyticsLOB)
            }
        }
    }
}
