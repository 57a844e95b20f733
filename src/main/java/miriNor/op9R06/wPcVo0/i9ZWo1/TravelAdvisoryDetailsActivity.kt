/*
 * Displays one travel advisory as a passive Moxy view. A presenter built from the view model in
 * the launching intent decides which sections appear and calls the show methods, which make each
 * section visible and fill its text. Sections that are never shown are left untouched. Taps on
 * link rows and on the translation toggle go back to the presenter, which opens URLs through
 * openUrl and records analytics. In each lifecycle callback, ActivityLifecycleHelper runs before
 * the superclass method.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.errors.MissingExtraException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityTravelAdvisoryDetailBinding
import unnamed.IncludedLocationsBinding
import unnamed.ScreenId
import unnamed.TrackingEvent
import unnamed.TravelAdvisoryAdditionalLinkItemBinding
import unnamed.TravelAdvisoryDetailsView
import unnamed.TravelAdvisoryLinkItemBinding
import unnamed.UrlLauncher

class TravelAdvisoryDetailsActivity : BaseActivity2(), TravelAdvisoryDetailsView {

    /**
     * Bound from the view with id travelAdvisoryContainer, so it can be read only after
     * setContentView in onCreate has inflated the layout.
     */
    private val binding: ActivityTravelAdvisoryDetailBinding by viewBinding(
            ActivityTravelAdvisoryDetailBinding::bind, R.id.travelAdvisoryContainer)

    companion object {
        @JvmField
        val STATE_TAG_A: String = StringDecoder.decode("rEnEl")
        @JvmField
        val STATE_TAG_B: String = StringDecoder.decode("rEnEs")
        @JvmField
        val STATE_TAG_C: String = StringDecoder.decode("rEnEe")

        // Stores the view model and the tracking event as extras under keys produced by
        // StringDecoder.
        @JvmStatic
        fun buildIntent(context: Context, advisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: TrackingEvent): Intent {
            val intent = Intent(context, TravelAdvisoryDetailsActivity::class.java)

            intent.putExtra(StringDecoder.decode("rEn5"), advisoryViewModel)
            intent.putExtra(StringDecoder.decode("rEn0"), analyticsLOB)
            return intent
        }
    }

    override fun getAnalyticsScreen(): ScreenId.Screen = ScreenId.Screen.TRAVEL_ADVISORY_DETAILS

    /**
     * Set by Moxy rather than by this class; the click listeners read it only when tapped, not
     * when they are attached.
     */
    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    /**
     * Moxy calls this to build the presenter. A missing view model extra throws
     * MissingExtraException, while a missing or wrongly typed tracking event falls back to
     * TrackingEvent.DEFAULT.
     */
    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryDetailsPresenter {
        val advisoryViewModel: TravelAdvisoryViewModel =
                intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("rEnE4"))
                ?: throw MissingExtraException(StringDecoder.decode("rEnEu"))
        return TravelAdvisoryDetailsPresenter(advisoryViewModel,
                (intent.getSerializableExtra(StringDecoder.decode("rEnE6")) as? TrackingEvent) ?: TrackingEvent.DEFAULT)
    }

    override fun showTitle(title: String) {
        with(binding) {
            titleText.visibility = View.VISIBLE
            titleText.text = title
        }
    }

    override fun showUpdatedDate(date: String) {
        with(binding) {
            updatedDateText.visibility = View.VISIBLE
            // The raw date is passed as the format argument of the string resource, so the
            // resource supplies the surrounding wording.
            updatedDateText.text = getString(R.string.travel_advisory_updated_date, date)
        }
    }

    override fun showDescription(description: String) {
        with(binding) {
            descriptionText.visibility = View.VISIBLE
            descriptionText.text = description
        }
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        with(binding) {
            additionalInfoText.visibility = View.VISIBLE
            additionalInfoText.text = additionalInfo
        }
    }

    override fun showIncludedLocations(includedLocations: String) {
        with(binding) {
            includedLocationsHeader.visibility = View.VISIBLE
            includedLocationsView.visibility = View.VISIBLE
            // The included-locations view wraps its own layout, so its content view is bound on
            // each call to reach locationsText.
            IncludedLocationsBinding.bind(includedLocationsView.contentView).locationsText.text = includedLocations
        }
    }

    override fun showDisclaimer(disclaimer: String) {
        with(binding) {
            disclaimerText.visibility = View.VISIBLE
            disclaimerText.text = disclaimer
        }
    }

    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
    }

    override fun showLinks(links: List<TravelAdvisoryLink>) {
        val inflater = LayoutInflater.from(this)

        binding.linksSection.visibility = View.VISIBLE
        // Each link becomes one inflated row, and tapping a row sends that row's URL to the
        // presenter.
        links.forEach { link ->
            val travelAdvisoryLinkItemBinding = TravelAdvisoryLinkItemBinding.inflate(inflater, null, false)
            // A null or blank source label falls back to the URL: for example, a link with url "x"
            // and no source shows "x".
            travelAdvisoryLinkItemBinding.sourceText.text =
                    if (link.getSourceLabel().isNullOrBlank()) link.getLinkUrl() else link.getSourceLabel()
            travelAdvisoryLinkItemBinding.linkContainer.setOnClickListener {
                detailsPresenter.openLink(link.getLinkUrl())
            }
            // Rows are appended without clearing existing children, so each call adds to whatever
            // rows are already there.
            binding.linksContainer.addView(travelAdvisoryLinkItemBinding.root)
        }
    }

    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        val inflater = LayoutInflater.from(this)
        // The container is made visible before filtering, so a list whose links all have blank
        // URLs still shows an empty container.
        binding.additionalLinksContainer.visibility = View.VISIBLE
        links.forEach { link ->
            if (link.url.isNullOrBlank().not()) {
                val travelAdvisoryAdditionalLinkItemBinding =
                        TravelAdvisoryAdditionalLinkItemBinding.inflate(inflater, null, false)
                travelAdvisoryAdditionalLinkItemBinding.linkButton.setLabel(
                        if (link.title.isNullOrBlank()) {
                            getString(R.string.advisory_learn_more_link)
                        } else {
                            link.title
                        }
                )
                travelAdvisoryAdditionalLinkItemBinding.linkButton.setIcon(
                        if (link.type == StringDecoder.decode("rEnEj")) {
                            ContextCompat.getDrawable(baseContext, R.drawable.icon__download)
                        } else {
                            ContextCompat.getDrawable(baseContext, R.drawable.icon__open_in_new)
                        }
                )
                travelAdvisoryAdditionalLinkItemBinding.linkButton.setOnClickListener {
                    detailsPresenter.openLink(link.url)
                }

                binding.additionalLinksContainer.addView(travelAdvisoryAdditionalLinkItemBinding.root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_travel_advisory_detail)

        // The listener is attached at creation, but the toggle is only made visible by
        // showOriginalTextButton or showTranslationButton.
        binding.translationToggle.setOnClickListener { detailsPresenter.toggleOriginalText() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    /**
     * The label names the text a tap will switch to, so it offers the English original while the
     * translated text is on screen.
     */
    override fun showOriginalTextButton() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_original_text_in_english)
    }

    override fun showTranslationButton() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_translation)
    }

    override fun onDetailsViewed() {
        detailsPresenter.trackDetailsView()
    }
}
