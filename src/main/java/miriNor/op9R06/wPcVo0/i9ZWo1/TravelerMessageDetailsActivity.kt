/*
 * Shows one traveler message. Moxy creates the presenter from a message model and an analytics
 * tracking event, both taken from the launching Intent. The TravelerMessageDetailsView methods
 * below then fill the header, title, date, summary and notice views when they are called. Each
 * lifecycle override reports to ActivityLifecycleHelper before it calls super. Taps on links in
 * the summary go back to the presenter instead of being opened here.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.errors.MissingExtraException
import com.travel.app.util.HtmlUtils
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityTravelerMessageDetailBinding
import unnamed.Analytics
import unnamed.LinkClickMovementMethod
import unnamed.TrackingEvent
import unnamed.TravelerMessageDetailsView

class TravelerMessageDetailsActivity : BaseActivity2(), TravelerMessageDetailsView {

    @InjectPresenter
    lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    /**
     * Binds to the view with id travelerMessageDetailsContainer, which exists only after
     * setContentView in onCreate has inflated the layout.
     */
    private val binding by viewBinding(ActivityTravelerMessageDetailBinding::bind, R.id.travelerMessageDetailsContainer)

    /**
     * Moxy calls this to build the presenter. A missing message extra throws
     * MissingExtraException, while a missing or wrongly typed tracking event falls back to
     * TrackingEvent.DEFAULT.
     */
    @ProvidePresenter
    fun providePresenter(): TravelerMessageDetailsPresenter =
        TravelerMessageDetailsPresenter(
            intent.getParcelableExtra(StringDecoder.decode("rEnrp"))
                ?: throw MissingExtraException(StringDecoder.decode("rEnr2")),
            intent.getSerializableExtra(StringDecoder.decode("rEnrn")) as? TrackingEvent ?: TrackingEvent.DEFAULT
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    /**
     * Returns true without adding any items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun getPageType(): Analytics.PageType {
        return Analytics.PageType.TRAVELER_MESSAGE_DETAILS
    }

    /**
     * The created date and the modified date share one text view, so whichever of these two
     * methods runs last decides the text shown.
     */
    override fun showCreatedDate(date: String) {
        binding.travelerMessageDate.isVisible = true
        binding.travelerMessageDate.text = getString(R.string.traveler_message_created_date, date)
    }

    override fun showModifiedDate(date: String) {
        binding.travelerMessageDate.isVisible = true
        binding.travelerMessageDate.text = getString(R.string.traveler_message_modified_date, date)
    }

    override fun showSummary(summary: String) {
        // Converts the summary's HTML markup into styled text, so its anchors become clickable
        // spans for the movement method below.
        val spanned = Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val customLinksMethod = LinkClickMovementMethod()
        // The callback's link parameter is nullable; a null link throws here before it reaches the
        // presenter.
        customLinksMethod.onLinkClick = { link, _ ->
            this.detailsPresenter.onLinkClicked(link!!)
        }

        binding.travelerMessageSummary.apply {
            isVisible = true
            text = HtmlUtils.toDisplayText(spanned)
            movementMethod = customLinksMethod
        }
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.travelerMessageHeader.text = getString(R.string.single_traveler_message_header_with_company, companyName)
    }

    override fun showHeaderWithoutCompany() {
        binding.travelerMessageHeader.text = getString(R.string.single_traveler_message_header_without_company)
    }

    override fun showTitle(title: String) {
        binding.travelerMessageTitle.text = title
    }

    /**
     * The refresh callback is forwarded to the presenter as a contact click.
     */
    override fun onRefresh() {
        detailsPresenter.onContactClicked()
    }

    override fun showNoticeView() {
        binding.travelerMessageNotice.isVisible = true
    }

    companion object {

        /**
         * Both key strings are produced by StringDecoder.decode when the companion object is
         * initialized.
         */
        @JvmField
        val TRAVELER_MESSAGE_EXTRA: String = StringDecoder.decode("rEnrt")
        @JvmField
        val ANALYTICS_LOB_EXTRA: String = StringDecoder.decode("rEnrQ")

        /**
         * Builds the launch Intent: the view model goes in as a Parcelable extra and the tracking
         * event as a Serializable extra.
         */
        @JvmStatic
        fun createIntent(context: Context, viewModel: TravelerMessageViewModel, analyticsLOB: TrackingEvent): Intent =
            Intent(context, TravelerMessageDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("rEnEN"), viewModel)
                putExtra(StringDecoder.decode("rEnEo"), analyticsLOB)
            }
    }
}
