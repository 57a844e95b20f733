/*
 * Displays the details of one travel advisory. The Moxy presenter, built in
 * provideGettingStartedPresenter from intent extras, calls the show methods here; each one makes
 * its view visible and fills it. The translation toggle and the link rows send their clicks back
 * to the presenter, which opens URLs through openUrl and records analytics. buildIntent assembles
 * the intent that launches the screen. Each lifecycle override notifies ActivityLifecycleHelper
 * before it calls the superclass.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.strings.StringDecoder
import protection.monitor.lifecycle.ActivityLifecycleHelper

import unnamed.ActivityTravelAdvisoryDetailBinding
import unnamed.Analytics
import unnamed.BrowserLauncher
import unnamed.DrawableResources
import unnamed.ItemTravelAdvisoryAdditionalLinkBinding
import unnamed.ItemTravelAdvisoryLinkBinding
import unnamed.LineOfBusiness
import unnamed.TravelAdvisoryDetailsView
import unnamed.TravelAdvisoryIncludedLocationsBinding

import com.travel.app.exception.MessageException
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

internal class TravelAdvisoryDetailsActivity : BaseActivity2(), TravelAdvisoryDetailsView {

    /**
     * Moxy creates this through provideGettingStartedPresenter, and every click handler in this
     * class calls into it.
     */
    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    /**
     * The binding looks up the container with id travelAdvisoryContainer, so it can be used only
     * after setContentView in onCreate has inflated the layout.
     */
    private val binding: ActivityTravelAdvisoryDetailBinding by viewBinding(ActivityTravelAdvisoryDetailBinding::bind, R.id.travelAdvisoryContainer)

    override fun showIncludedLocations(includedLocations: String) {
        binding.includedLocationsTitle.visibility = View.VISIBLE
        binding.includedLocations.visibility = View.VISIBLE
        // The included-locations widget wraps its own layout, so its contentView is bound
        // separately to reach the inner text view.
        TravelAdvisoryIncludedLocationsBinding.bind(binding.includedLocations.contentView).locationsText.text = includedLocations
    }

    override fun showDisclaimer(disclaimer: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = disclaimer
    }

    /**
     * This sets the same toggle as showTranslationOption, with the other label; the presenter
     * decides which label applies.
     */
    override fun showOriginalTextOption() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_original_text_in_english)
    }

    override fun showUpdatedDate(date: String) {
        binding.updatedDate.visibility = View.VISIBLE
        binding.updatedDate.text = getString(R.string.travel_advisory_updated_date, date)
    }

    override fun showTranslationOption() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_translation)
    }

    override fun showTitle(title: String) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = title
    }

    /**
     * Returns true without adding any items, so the options menu adds no entries of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun logPageView() {
        detailsPresenter.trackPageView()
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        binding.additionalInfo.visibility = View.VISIBLE
        binding.additionalInfo.text = additionalInfo
    }

    override fun openUrl(url: String) {
        BrowserLauncher.openUrl(this@TravelAdvisoryDetailsActivity, url)
    }

    override fun showDescription(description: String) {
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
    }

    override fun getAnalyticsScreen(): Analytics.Screen {
        return Analytics.Screen.TRAVEL_ADVISORY_DETAILS
    }

    /**
     * setContentView must run before the first binding access, because the binding delegate finds
     * its root view in the inflated layout.
     */
    override fun onCreate(bundle: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, bundle)
        super.onCreate(bundle)
        setContentView(R.layout.activity_travel_advisory_detail)
        // Each tap makes the presenter switch the header between translated and original text.
        binding.translationToggle.setOnClickListener { detailsPresenter.toggleTranslation() }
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


    /**
     * Rows are appended to the container and nothing is cleared first.
     */
    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        val travelAdvisoryDetailsActivity = this
        val layoutInflater = LayoutInflater.from(travelAdvisoryDetailsActivity)
        binding.additionalLinksContainer.visibility = View.VISIBLE
        for (next in links) {
            // Links without a target are not shown
            if (!next.url.isNullOrBlank()) {
                // The row is inflated with no parent; addView below attaches it to the container.
                val eGDSButton = ItemTravelAdvisoryAdditionalLinkBinding.inflate(layoutInflater, null, false)
                // A null or blank title falls back to the generic learn-more label.
                eGDSButton.button.setLabel(if (next.title.isNullOrBlank()) travelAdvisoryDetailsActivity.getString(R.string.advisory_learn_more_link) else next.title)
                // The download icon is used only when the link type equals the decoded constant;
                // any other type, including null, gets the open-in-new icon.
                eGDSButton.button.setIcon(if (next.type == StringDecoder.decode("mmOM4")) DrawableResources.getDrawable(travelAdvisoryDetailsActivity.baseContext, R.drawable.icon__download) else DrawableResources.getDrawable(travelAdvisoryDetailsActivity.baseContext, R.drawable.icon__open_in_new))
                // The click goes through the presenter, so the URL is opened and an event is
                // tracked.
                eGDSButton.button.setOnClickListener { detailsPresenter.openExternalLink(next.url) }

                binding.additionalLinksContainer.addView(eGDSButton.rootLayout)
            }
        }
    }

    override fun showLinks(links: List<TravelAdvisoryLink>) {
        val layoutInflater = LayoutInflater.from(this@TravelAdvisoryDetailsActivity)
        binding.linksSection.visibility = View.VISIBLE
        // Unlike showAdditionalLinks, this makes a row for every entry without checking its url.
        for (link in links) {
            val bind = ItemTravelAdvisoryLinkBinding.inflate(layoutInflater, null, false)

            // Prefer the source name, fall back to the raw url
            bind.linkText.text = if (link.source.isNullOrBlank()) link.url else link.source
            bind.linkRow.setOnClickListener { detailsPresenter.openExternalLink(link.url) }


            binding.linksContainer.addView(bind.rootLayout)
        }
    }



    @ProvidePresenter


    fun provideGettingStartedPresenter(): TravelAdvisoryDetailsPresenter {


        // The advisory model is required; if it is absent, no presenter can be built and a
        // MessageException is thrown.
        val serializableExtra = intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("mmOMQ"))

        if (serializableExtra == null) throw MessageException(StringDecoder.decode("mmOMP"))

        // If the extra is missing or is not a LineOfBusiness, analytics use
        // LineOfBusiness.DEFAULT.
        return TravelAdvisoryDetailsPresenter(serializableExtra, intent.getSerializableExtra(StringDecoder.decode("mmOMJ")) as? LineOfBusiness ?: LineOfBusiness.DEFAULT)
    }




    companion object {


        @JvmField
        val advisoryKey1 = StringDecoder.decode("mmOM1")
        @JvmField
        val advisoryKey2 = StringDecoder.decode("mmOM7")
        @JvmField
        val advisoryKey3 = StringDecoder.decode("mmOM9")


        @JvmStatic
        fun buildIntent(context: Context, advisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: LineOfBusiness): Intent {
            // The advisory model and the line of business are attached as extras for the new
            // activity.
            val intent = Intent(context, TravelAdvisoryDetailsActivity::class.java)
            intent.putExtra(StringDecoder.decode("mmOW5"), advisoryViewModel)
            intent.putExtra(StringDecoder.decode("mmOW3"), analyticsLOB)
            return intent
        }


    }
}
